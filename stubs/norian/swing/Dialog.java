package norian.swing;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Stand-in for the host library's dialog helpers: Enter presses the default button and Escape the
 * other.
 */
public class Dialog
{
  public static void setDefaultAndESCButtons(JDialog dlg, JButton cmdDefault, JButton cmdESC)
  {
    dlg.getRootPane().setDefaultButton(cmdDefault);
    dlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESC");
    dlg.getRootPane().getActionMap().put("ESC", new AbstractAction()
    {
      public void actionPerformed(ActionEvent evt)
      {
        cmdESC.doClick();
      }
    });
  }
}
