/*
 * Holds one catalog item read from an XML node tree and exposes it through the plu Part interface.
 * The constructor stores the manufacturer ID and passes the node to parse, which walks the tree
 * recursively and fills the string and BigDecimal fields. Each getter then returns one of those
 * fields, a fixed value, or null. Values under a "Low" parent feed the AAL, base and level price
 * and commission getters, and values under an "Overageable" parent feed the book, overageable and
 * overage split getters. The four level setters and getMultiplier throw
 * UnsupportedOperationException.
 */
package ingen.oasis.specialization.lsi.configurator;

import istad.chs.UserContext;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import norian.math.BDMath;
import norian.xml.doc.IXMLNode;

public class Part implements ingen.oasis.interapp.plu.Part
{
  String strBrand = null;
  String strFixtureType = null;
  String strPartNumber = null;
  String strDescription = null;
  /**
   * Nothing in this class assigns this field, so the three level getters return 0.
   */
  int nColHint = 0;
  BigDecimal bdQuantity;
  /**
   * The price, commission and overage split values each stay null until parse meets a matching
   * node under the right parent.
   */
  BigDecimal bdLow;
  BigDecimal bdLowComm;
  BigDecimal bdOverageable;
  BigDecimal bdOverageableComm;
  BigDecimal bdOverageSplit;
  
  /**
   * Parsing starts with a null column, so a Price, Commission or OverageSplit node at the root
   * itself is ignored. These values are stored only when they sit under a Low or Overageable node.
   */
  public Part(String strManufacturerID, IXMLNode node)
    throws Exception
  {
    strBrand = strManufacturerID;
    parse(null,node);
  }

  /*
   * Reads the item fields from the node; price, commission and overage split
   * values are assigned by the name of the enclosing column node.
   */
  void parse(String strColumn,IXMLNode node)
    throws Exception
  {
    // Children receive this node's own name as their column, so only the immediate parent decides
    // the slot. In <Item><Low><Price>12.50</Price></Low></Item>, Price arrives with column "Low"
    // and bdLow becomes 12.50. In <Low><X><Price>, Price arrives with column "X" and is dropped.
    String strNodeName = node.getNodeName();
    // Names are compared ignoring case, and a matched leaf name ends the descent, so its children
    // are never visited. A repeated node overwrites the value stored from an earlier one.
    if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"CatalogNumber") == 0)
    {
      strPartNumber = node.getNodeValue();
    }
    else if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"Description") == 0)
    {
      strDescription = node.getNodeValue();
    }
    else if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"FixtureType") == 0)
    {
      strFixtureType = node.getNodeValue();
    }
    else if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"Quantity") == 0)
    {
      bdQuantity = BDMath.convert(node.getNodeValue());
    }
    else if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"Price") == 0)
    {
      // A Price under any parent other than Low or Overageable, including the null column at the
      // root, is ignored.
      if(  StringExtras.compareNULLIgnoreCase(strColumn,"Low") == 0)
      {
        bdLow = BDMath.convert(node.getNodeValue());
      }
      else if(  StringExtras.compareNULLIgnoreCase(strColumn,"Overageable") == 0)
      {
        bdOverageable = BDMath.convert(node.getNodeValue());
      }
    }
    else if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"Commission") == 0)
    {
      if(  StringExtras.compareNULLIgnoreCase(strColumn,"Low") == 0)
      {
        bdLowComm = BDMath.convert(node.getNodeValue());
      }
      else if(  StringExtras.compareNULLIgnoreCase(strColumn,"Overageable") == 0)
      {
        bdOverageableComm = BDMath.convert(node.getNodeValue());
      }
    }
    else if(  StringExtras.compareNULLIgnoreCase(node.getNodeName(),"OverageSplit") == 0)
    {
      // Only the Overageable column carries an overage split; an OverageSplit under Low is
      // ignored.
      if(  StringExtras.compareNULLIgnoreCase(strColumn,"Overageable") == 0)
      {
        bdOverageSplit = BDMath.convert(node.getNodeValue());
      }
    }    
    else if(node.getChildren() != null)
    {
      for(IXMLNode nc : node.getChildren())
      {
        parse(strNodeName,nc);
      }
    }
  }
  
  @Override
  public boolean canInfer()
  {
    return false;
  }

  @Override
  public BigDecimal getAALCommission()
    throws SQLException
  {
    return bdLowComm;
  }

  /**
   * The AAL, base and level price getters all read the Low column, so getAALPrice, getBasePrice
   * and getPriceAtLevel return the same value.
   */
  @Override
  public BigDecimal getAALPrice()
    throws SQLException
  {
    return bdLow;
  }

  @Override
  public BigDecimal getBaseCommission()
    throws SQLException
  {
    return bdLowComm;
  }

  @Override
  public BigDecimal getBaseCost()
  {
    return null;
  }

  @Override
  public BigDecimal getBasePrice()
  {
    return bdLow;
  }

  @Override
  public String getBaseQuote()
  {
    return null;
  }

  /**
   * Book values come from the Overageable column, the same fields that getOverageableCommission
   * and getOverageablePrice return.
   */
  @Override
  public BigDecimal getBookComm()
  {
    return bdOverageableComm;
  }

  @Override
  public BigDecimal getBookPrice()
  {
    return bdOverageable;
  }

  @Override
  public BigDecimal getCommission(BigDecimal bd)
    throws SQLException
  {
    return null;
  }

  /**
   * The level argument is ignored, so every level yields the Low commission.
   */
  @Override
  public BigDecimal getCommissionAtLevel(int i)
    throws SQLException
  {
    return bdLowComm;
  }

  @Override
  public BigDecimal getCost()
  {
    return null;
  }

  @Override
  public BigDecimal getCostAtLevel(int i)
  {
    return null;
  }

  @Override
  public BigDecimal getCountOnHand(UserContext uc)
    throws SQLException
  {
    return null;
  }

  @Override
  public String getDescription()
  {
    return strDescription;
  }

  @Override
  public String getLeadTime()
  {
    return null;
  }

  @Override
  public String getStock()
  {
    return null;
  }

  @Override
  public String getSKU()
  {
    return null;
  }

  @Override
  public Date getEffectiveEnd()
  {
    return null;
  }

  @Override
  public Date getItemEffectiveEnd()
  {
    return null;
  }

  @Override
  public Date getRequeryGrayDate()
  {
    return null;
  }

  @Override
  public Date getExceptionRequeryGrayDate()
  {
    return null;
  }

  @Override
  public BigDecimal getExceptionCommission()
  {
    return null;
  }

  @Override
  public BigDecimal getExceptionCost()
  {
    return null;
  }

  @Override
  public Date getExceptionEffectiveEnd()
  {
    return null;
  }

  @Override
  public BigDecimal getExceptionPrice()
  {
    return null;
  }

  @Override
  public BigDecimal getFinalOverageSplit()
    throws SQLException
  {
    return null;
  }

  /**
   * nColHint keeps its initial 0, so this getter and the O and Q price level getters all return 0.
   */
  @Override
  public int getLevelHint()
  {
    return nColHint;
  }

  @Override
  public int getOPriceLevel()
  {
    return nColHint;
  }

  @Override
  public int getQPriceLevel()
  {
    return nColHint;
  }

  @Override
  public String getMFGClassID()
  {
    return null;
  }

  @Override
  public BigDecimal getMFGCountOnHand(Connection cnctn)
    throws SQLException
  {
    return null;
  }

  @Override
  public String getMFGPart()
  {
    return null;
  }

  @Override
  public String getMFGQuote()
  {
    return null;
  }

  @Override
  public String getMFGBrand()
  {
    return null;
  }

  @Override
  public String getMFGWarehouse()
  {
    return null;
  }

  /**
   * Returns the manufacturer ID given to the constructor, not a value read from the XML.
   */
  @Override
  public String getManufacturerID()
  {
    return strBrand;
  }

  @Override
  public BigDecimal getOCommission()
    throws SQLException
  {
    return null;
  }

  @Override
  public BigDecimal getOPrice()
  {
    return null;
  }

  @Override
  public BigDecimal getOPriceCost()
  {
    return null;
  }

  @Override
  public String getOPricingNotes()
  {
    return null;
  }

  @Override
  public String getOQuote()
  {
    return null;
  }

  @Override
  public BigDecimal getOverage(BigDecimal bd)
    throws SQLException
  {
    return null;
  }

  /**
   * Stays null unless an OverageSplit node sat directly under an Overageable node.
   */
  @Override
  public BigDecimal getOverageSplit()
  {
    return bdOverageSplit;
  }

  @Override
  public BigDecimal getOverageableCommission()
    throws SQLException
  {
    return bdOverageableComm;
  }

  @Override
  public BigDecimal getOverageablePrice()
  {
    return bdOverageable;
  }

  /**
   * Returns null when parse reached no CatalogNumber node. The single-tree parse in Specialization
   * skips a part whose number is blank.
   */
  @Override
  public String getPartNumber()
  {
    return strPartNumber;
  }

  @Override
  public String getPartQuantity()
  {
    return null;
  }

  @Override
  public BigDecimal getPrice(BigDecimal bd)
    throws SQLException
  {
    return null;
  }

  /**
   * Ignores the level and returns the Low price.
   */
  @Override
  public BigDecimal getPriceAtLevel(int i)
  {
    return bdLow;
  }

  @Override
  public String getProgram()
  {
    return null;
  }

  @Override
  public BigDecimal getQCommission()
    throws SQLException
  {
    return null;
  }

  @Override
  public BigDecimal getQCost()
  {
    return null;
  }

  @Override
  public BigDecimal getQPrice()
  {
    return null;
  }

  @Override
  public String getQPricingNotes()
  {
    return null;
  }

  @Override
  public String getQQuote()
  {
    return null;
  }

  @Override
  public String getQuoteAtLevel(int i)
  {
    return null;
  }

  @Override
  public BigDecimal getStandardCarton()
  {
    return null;
  }

  @Override
  public String getSubstitutionNotes()
  {
    return null;
  }

  @Override
  public String getType()
  {
    return null;
  }

  @Override
  public String getUPC()
  {
    return null;
  }

  @Override
  public String getUnitQuantity()
  {
    return null;
  }

  @Override
  public BigDecimal getUnitWeight()
  {
    return null;
  }

  @Override
  public BigDecimal getWorkHourEstimate()
  {
    return null;
  }

  @Override
  public void hintQuoteLookup()
  {
    
  }

  @Override
  public boolean isOutOfDate(Connection cnctn)
  {
    return false;
  }

  /**
   * Does nothing, so a hint set here is not seen by getLevelHint.
   */
  @Override
  public void setLevelHint(int i)
  {
    
  }

	@Override
	public String getAdderCodes()
	{
		return null;
	}

	@Override
	public String getBuildAttributes()
	{
		return null;
	}

	@Override
	public BigDecimal getBaseOverageSplit()
		throws SQLException
	{
		return null;
	}

	@Override
	public BigDecimal getOverageSplitAtLevel(int i)
		throws SQLException
	{
		return null;
	}

	/**
	 * This setter and the other three level setters throw on every call, so the values on these
	 * parts cannot be changed through them.
	 */
	@Override
	public void setPriceAtLevel(int i, BigDecimal bd)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setCostAtLevel(int i, BigDecimal bd)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setCommissionAtLevel(int i, BigDecimal bd)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setOverageSplitAtLevel(int i, BigDecimal bd)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public BigDecimal getMultiplier()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}


}
