/*
 * Holds a three-letter code, replacing "AUT" and "CHE" with "DEU" at construction while keeping
 * the input in originalCode. Lookups read the entries map, which must be assigned before
 * lookupName, lookupId or normalize is called. normalize mutates code and originalCode. isEuropean
 * reads the final normalizedCode, so later normalize calls do not change its answer.
 */
package app.scene;

import com.badlogic.gdx.utils.OrderedMap;

public class CountryCode {
  public String code;
  public String originalCode;
  public final String normalizedCode;

  public static class CountryEntry {
    public final int id;
    public final String code;
    public final String name;

    public CountryEntry(int id, String code, String name) {
      super();
      this.id = id;
      this.code = code;
      this.name = name;
    }
  }

  /**
   * Returns null when the code has no entry.
   */
  public String lookupName(String countryCode) {
    if (entries.containsKey(countryCode)) {
      return entries.get(countryCode).name;
    }
    return null;
  }

  /**
   * Returns -1 when the code has no entry, so callers must check for it before using the id.
   */
  public int lookupId(String countryCode) {
    if (entries.containsKey(countryCode)) {
      return entries.get(countryCode).id;
    }
    return -1;
  }

  /**
   * Creates a CountryCode from a String
   *
   * @param code country code
   */
  public CountryCode(String code) {
    this.code = code;

    originalCode = code;
    // A null code throws here. "CHE", for example, ends with code "DEU" and originalCode "CHE".
    if (code.equals("AUT") || code.equals("CHE")) {
      this.code = "DEU";
    }
    normalizedCode = this.code;
  }

  public final void normalize() {
    // An originalCode missing from entries falls back to "ATA". After this step every code other
    // than "DEU" becomes "USA".
    if (entries.get(originalCode) == null) {
      originalCode = "ATA";
    }
    if (!code.equals("DEU")) {
      code = "USA";
    }
  }

  public static final String[] countryCodes = {"AUT", "BEL", "BGR", "HRV"
      , "CYP", "CZE", "DNK", "EST", "FIN", "FRA"
      , "DEU", "GRC", "HUN", "IRL", "ITA", "LVA"
      , "LTU", "LUX", "MLT", "NLD", "POL", "PRT"
      , "ROU", "SVK", "SVN", "ESP", "SWE", "GBR"};

  /**
   * @return true when the 3-letter code is a European country
   */
  public boolean isEuropean() {
    // Linear scan of the fixed list. After construction "AUT" and "CHE" appear here only as "DEU",
    // so "CHE" counts as European.
    for (String element : countryCodes) {
      if (normalizedCode.equals(element)) {
        return true;
      }
    }
    return false;
  }

  public OrderedMap<String, CountryEntry> entries;
}
