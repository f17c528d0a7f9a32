package norian.swing;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the host library's window lookup: the component's own window, null when none.
 */
public class Locate
{
  public static Window locateWindow(Component cmp)
  {
    return cmp instanceof Window ? (Window) cmp : SwingUtilities.getWindowAncestor(cmp);
  }
}
