// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class g11 {
  public g11 a;
  public java.util.List<String> e;
  public android.os.Bundle a_5;
  public android.content.pm.PackageInfo f;
}
