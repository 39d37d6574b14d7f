// Stand-in for the ads library class.
package ads.di.component;

public interface MessageLiteOrBuilder {}
