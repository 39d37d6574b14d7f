// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface f8 {
  org.json.JSONObject a(Object o);
}
