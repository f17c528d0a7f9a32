package ingen.oasis.swing.dc;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Stand-in for the host program's labeled text field: a caption beside a text field.
 */
public class LabeledTextField extends JPanel
{
  JLabel lblCaption = new JLabel();
  JTextField tfValue = new JTextField();

  public LabeledTextField()
  {
    super(new FlowLayout(FlowLayout.LEFT));
    add(lblCaption);
    add(tfValue);
  }

  public void setCaption(String strCaption)
  {
    lblCaption.setText(strCaption);
  }

  public void setColumns(int nColumns)
  {
    tfValue.setColumns(nColumns);
  }

  public void setValue(String strValue)
  {
    tfValue.setText(strValue);
  }

  public String getValue()
  {
    return tfValue.getText();
  }
}
