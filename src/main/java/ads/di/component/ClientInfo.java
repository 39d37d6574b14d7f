/*
 * Defines a message type holding a long, a boolean, a string and a presence bitmask on the hn1
 * base: a static block registers the one default instance, Builder starts from that instance, and
 * dynamicMethod answers the base class by operation code. setLabel is the one mutator here and
 * records presence by setting bit 0 of bitField.
 */
package ads.di.component;

import b.d.b.a.f.a.hn1;
import b.d.b.a.f.a.wt1;

public final class ClientInfo extends hn1<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder {
    public static final ClientInfo DEFAULT_INSTANCE;
    /**
     * volatile so the unlocked first read in dynamicMethod sees a fully published parser.
     */
    public static volatile ParserFactory<ClientInfo> PARSER;
    public int bitField;
    public long timestamp;
    public boolean enabled;
    public String label = "";

    public static final class Builder extends hn1.a_2<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ClientInfo.DEFAULT_INSTANCE);
        }

        public Builder(wt1 methodSwitch) {
            this();
        }
    }

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        hn1.defaultInstanceMap.put(ClientInfo.class, clientInfo);
    }

    public ClientInfo() {
    }

    // Performs the message operation selected by the given index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object obj, Object obj2) {
        // methodToInvoke is 1-based into wt1.a; 0 or a value past the table's end throws
        // ArrayIndexOutOfBoundsException.
        int operation = wt1.a[methodToInvoke - 1];
        if (operation == 1) {
            return new ClientInfo();
        }
        if (operation == 2) {
            return new Builder(null);
        }
        if (operation == 3) {
            Object[] fields = {"", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
        } else if (operation == 4) {
            return DEFAULT_INSTANCE;
        } else {
            if (operation == 5) {
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read under the class lock stops two threads from each creating a parser.
                ParserFactory<ClientInfo> parserFactory = PARSER;
                if (parserFactory == null) {
                    synchronized (ClientInfo.class) {
                        parserFactory = PARSER;
                        if (parserFactory == null) {
                            parserFactory = new hn1.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parserFactory;
                        }
                    }
                }
                return parserFactory;
            } else if (operation != 6) {
                if (operation == 7) {
                    return null;
                }
                // Any code other than 1 through 7 ends here.
                throw new UnsupportedOperationException();
            } else {
                return (byte) 1;
            }
        }
    }

    public static void setLabel(ClientInfo clientInfo, String label) {
        // throw null raises NullPointerException for a null message, and label.getClass() does the
        // same for a null label before any field changes; otherwise bitField 0 becomes 1 and 2
        // becomes 3, leaving other bits as they were.
        if (clientInfo == null) {
            throw null;
        }
        label.getClass();
        clientInfo.bitField |= 1;
        clientInfo.label = label;
    }
}
