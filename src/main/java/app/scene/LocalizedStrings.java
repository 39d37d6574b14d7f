/*
 * Holds translated UI strings that are read from a per-language XML file and looks them up by key.
 */
package app.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

public final class LocalizedStrings {

    public final ObjectMap<String, String> strings = new ObjectMap<>();

    public String localize(String str) {
        if (str == null)
            return "";
        String translated = strings.get(str);
        // The stored text keeps a literal backslash followed by n, and the regex turns each such
        // pair into a real line break.
        if (translated != null)
            return translated.replaceAll("\\\\n", "\n");
        // fall back to the key itself when no translation exists
        return str;
    }

    /**
     * A missing language file falls back to the USA file. Entries are added to the existing map,
     * so a later load overwrites shared keys and keeps the rest.
     */
    public void loadStrings(String currentLanguage) {
        String localizePath = "local/" + currentLanguage + "_strings.xml";
        if (!Gdx.files.internal(localizePath).exists())
            localizePath = "local/USA_strings.xml";
        XmlReader.Element root = new XmlReader().parse(Gdx.files.internal(localizePath).readString("UTF-8"));
        Array<XmlReader.Element> stringElements = root.getChildrenByName("string");
        for (XmlReader.Element element : stringElements) {
            strings.put(element.getAttribute("name"), element.getText());
        }
    }
}
