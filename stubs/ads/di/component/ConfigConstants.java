// Stand-in for the ads library class.
package ads.di.component;

public class ConfigConstants {
  public static ConfigConstants defaults;
  public String configString;
}
