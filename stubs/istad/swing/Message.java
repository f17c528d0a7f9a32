package istad.swing;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Stand-in for the host library's message box: a JOptionPane message with the given title.
 */
public class Message
{
  public static void msg(Component cmp, String strTitle, String strMessage)
  {
    JOptionPane.showMessageDialog(cmp, strMessage, strTitle, JOptionPane.INFORMATION_MESSAGE);
  }

  public static void msg(Component cmp, String strTitle, Exception ex)
  {
    JOptionPane.showMessageDialog(cmp, ex.toString(), strTitle, JOptionPane.ERROR_MESSAGE);
  }
}
