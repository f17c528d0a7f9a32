/*
 * Starts a local ConfiguratorSite that serves a prepared reply as login.xml, runs the plug-in's
 * configurator against it, and checks the parts built from the reply's O2O items. The last test
 * builds the plug-in's Part straight from a parsed item to pin down which price elements count.
 * Its Part is the plug-in's class in this package; the host's part type is named in full.
 */
package ingen.oasis.specialization.lsi.configurator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import istad.chs.CHSC_PREFERENCES;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;

import lsi.ConfiguratorSite;
import norian.xml.doc.DocReader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpecializationTest
{
  /**
   * A String.format template filled with catalog number, description and Low price, in that order;
   * Quantity and the Overageable price 120, commission 10 and split 50 are fixed, so every item
   * carries the same overage values.
   */
  static final String ITEM = "<O2O-Item><CatalogNumber>%s</CatalogNumber><Description>%s</Description><FixtureType>A1</FixtureType><Quantity>2</Quantity>"
    + "<Low><Price>%s</Price><Commission>8</Commission></Low><Overageable><Price>120</Price><Commission>10</Commission><OverageSplit>50</OverageSplit></Overageable></O2O-Item>";

  /**
   * Writes the reply the site will serve, starts the site on a free port (0) and points the global
   * preferences at it, then configures quantity 2 of catalog A-1 for MFG; the site's password is
   * fixed, so any other strPassword is refused with 401.
   */
  ingen.oasis.interapp.plu.Part[] configure(File folder, String strReply, String strPassword)
    throws Exception
  {
    Files.writeString(folder.toPath().resolve("login.xml"), strReply);
    // The password holds an ampersand and a space, so it matches only if it arrives intact: a
    // login query is split on & and each value URL-decoded, and Basic credentials are Base64 of
    // user:password.
    HttpServer server = ConfiguratorSite.start(0, folder, "demo", "s&cret 1");
    try
    {
      CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_HOST", "http://localhost:" + server.getAddress().getPort());
      CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_USER", "demo");
      CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_PASS", strPassword);
      return new Specialization().configure(null, null, null, 2, "MFG", "A-1", false);
    }
    finally
    {
      // Stopped in finally, even when configure throws, so the next call can start a fresh site.
      server.stop(0);
    }
  }

  @Test
  void configuringAnItemGivesTheSiteItemsAsPartsInDocumentOrder(@TempDir Path dir)
    throws Exception
  {
    // The Note element between the items is expected to be skipped, and the parts are expected in
    // the same order as the items.
    ingen.oasis.interapp.plu.Part[] parts = configure(dir.toFile(), "<reply><o2o>" + String.format(ITEM, "A-1", "First", "100.50") + "<Note/>"
      + String.format(ITEM, "B-2", "Second", "7") + "</o2o></reply>", "s&cret 1");
    assertEquals(2, parts.length);
    assertEquals("A-1", parts[0].getPartNumber());
    assertEquals("First", parts[0].getDescription());
    // The reply has no manufacturer element, so this value can only come from the MFG argument to
    // configure.
    assertEquals("MFG", parts[0].getManufacturerID());
    // BigDecimal.equals also compares scale, so 100.50 must come back with two decimals; 100.5
    // would fail.
    assertEquals(new BigDecimal("100.50"), parts[0].getAALPrice());
    assertEquals(new BigDecimal("8"), parts[0].getAALCommission());
    assertEquals(new BigDecimal("120"), parts[0].getOverageablePrice());
    assertEquals(new BigDecimal("10"), parts[0].getOverageableCommission());
    assertEquals(new BigDecimal("50"), parts[0].getOverageSplit());
    assertEquals("B-2", parts[1].getPartNumber());
    assertEquals(new BigDecimal("7"), parts[1].getAALPrice());
  }

  @Test
  void anEmptyO2OGivesNoPartsNoO2OGivesNullAndAWrongPasswordFails(@TempDir Path dir)
    throws Exception
  {
    // An O2O written in capitals with no items should give an empty array, while a reply with no
    // O2O at all should give null.
    assertEquals(0, configure(dir.toFile(), "<reply><O2O></O2O></reply>", "s&cret 1").length);
    assertNull(configure(dir.toFile(), "<reply><error>no session</error></reply>", "s&cret 1"));
    // With password secret the site answers 401, and configure is expected to throw IOException.
    assertThrows(IOException.class, () -> configure(dir.toFile(), "<reply><o2o/></reply>", "secret"));
  }

  @Test
  void pricesCountOnlyDirectlyUnderTheirColumnAndTheLastValueWins()
    throws Exception
  {
    // Names differ in case throughout. Price and Commission directly under O2O-Item (1) or inside
    // Group under low (5) must be ignored. OverageSplit counts only under OVERAGEABLE, where the
    // later overagesplit 9 replaces 8, and low's 4 is ignored.
    Part part = new Part("MFG", DocReader.getInstance().parse("<O2O-Item><catalognumber>A-1</catalognumber>"
      + "<OVERAGEABLE><Price>6</Price><Commission>7</Commission><OverageSplit>8</OverageSplit><overagesplit>9</overagesplit></OVERAGEABLE>"
      + "<low><Price>2</Price><Commission>3</Commission><OverageSplit>4</OverageSplit><Group><Price>5</Price><Commission>5</Commission></Group></low>"
      + "<Price>1</Price><Commission>1</Commission></O2O-Item>", true));
    assertEquals("A-1", part.getPartNumber());
    assertEquals(new BigDecimal("2"), part.getAALPrice());
    assertEquals(new BigDecimal("3"), part.getAALCommission());
    assertEquals(new BigDecimal("6"), part.getOverageablePrice());
    assertEquals(new BigDecimal("7"), part.getOverageableCommission());
    assertEquals(new BigDecimal("9"), part.getOverageSplit());
  }
}
