package ingen.oasis.interapp.plu;

import istad.chs.UserContext;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

/**
 * Stand-in for the host program's priced part interface: the methods that the plug-in's parts
 * implement, nothing more.
 */
public interface Part
{
  boolean canInfer();
  BigDecimal getAALCommission() throws SQLException;
  BigDecimal getAALPrice() throws SQLException;
  BigDecimal getBaseCommission() throws SQLException;
  BigDecimal getBaseCost();
  BigDecimal getBasePrice();
  String getBaseQuote();
  BigDecimal getBookComm();
  BigDecimal getBookPrice();
  BigDecimal getCommission(BigDecimal bd) throws SQLException;
  BigDecimal getCommissionAtLevel(int i) throws SQLException;
  BigDecimal getCost();
  BigDecimal getCostAtLevel(int i);
  BigDecimal getCountOnHand(UserContext uc) throws SQLException;
  String getDescription();
  String getLeadTime();
  String getStock();
  String getSKU();
  Date getEffectiveEnd();
  Date getItemEffectiveEnd();
  Date getRequeryGrayDate();
  Date getExceptionRequeryGrayDate();
  BigDecimal getExceptionCommission();
  BigDecimal getExceptionCost();
  Date getExceptionEffectiveEnd();
  BigDecimal getExceptionPrice();
  BigDecimal getFinalOverageSplit() throws SQLException;
  int getLevelHint();
  int getOPriceLevel();
  int getQPriceLevel();
  String getMFGClassID();
  BigDecimal getMFGCountOnHand(Connection cnctn) throws SQLException;
  String getMFGPart();
  String getMFGQuote();
  String getMFGBrand();
  String getMFGWarehouse();
  String getManufacturerID();
  BigDecimal getOCommission() throws SQLException;
  BigDecimal getOPrice();
  BigDecimal getOPriceCost();
  String getOPricingNotes();
  String getOQuote();
  BigDecimal getOverage(BigDecimal bd) throws SQLException;
  BigDecimal getOverageSplit();
  BigDecimal getOverageableCommission() throws SQLException;
  BigDecimal getOverageablePrice();
  String getPartNumber();
  String getPartQuantity();
  BigDecimal getPrice(BigDecimal bd) throws SQLException;
  BigDecimal getPriceAtLevel(int i);
  String getProgram();
  BigDecimal getQCommission() throws SQLException;
  BigDecimal getQCost();
  BigDecimal getQPrice();
  String getQPricingNotes();
  String getQQuote();
  String getQuoteAtLevel(int i);
  BigDecimal getStandardCarton();
  String getSubstitutionNotes();
  String getType();
  String getUPC();
  String getUnitQuantity();
  BigDecimal getUnitWeight();
  BigDecimal getWorkHourEstimate();
  void hintQuoteLookup();
  boolean isOutOfDate(Connection cnctn);
  void setLevelHint(int i);
  String getAdderCodes();
  String getBuildAttributes();
  BigDecimal getBaseOverageSplit() throws SQLException;
  BigDecimal getOverageSplitAtLevel(int i) throws SQLException;
  void setPriceAtLevel(int i, BigDecimal bd);
  void setCostAtLevel(int i, BigDecimal bd);
  void setCommissionAtLevel(int i, BigDecimal bd);
  void setOverageSplitAtLevel(int i, BigDecimal bd);
  BigDecimal getMultiplier();
}
