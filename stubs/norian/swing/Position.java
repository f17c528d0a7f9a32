package norian.swing;

import java.awt.Component;
import java.awt.Window;

/**
 * Stand-in for the host library's window placement.
 */
public class Position
{
  public static void centerWindowOnWindow(Window window, Component cmp)
  {
    window.setLocationRelativeTo(cmp);
  }
}
