// Stand-in for the ads library class.
package b.d.c.e;

public interface a_2 {
  java.util.Set c(Class<?> c);
}
