/*
 * Holds an optional header, two integer id lists and an optional footer, and serialises them in a
 * hand-written Externalizable format. The stream order is the header flag and text, the id count
 * and ids, the extra-id count and ids, then the footer flag and text. readExternal must read
 * fields in exactly the order writeExternal writes them. Strings go through writeUTF, which limits
 * each one to 65535 encoded bytes.
 */
package app.serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Externalizable needs a public no-argument constructor; the implicit default one is used to
 * create the instance before readExternal fills it.
 */
public class SelectionState
        implements Externalizable {

    private static final long serialVersionUID = 1L;
    public boolean hasHeader;
    public String header = "";
    public List<Integer> ids = new ArrayList<Integer>();
    public List<Integer> extraIds = new ArrayList<Integer>();
    public boolean hasFooter;
    public String footer = "";

    public int idCount() {
        return ids.size();
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // A false flag leaves hasHeader and header at their field defaults, so a fresh instance
        // keeps empty header text.
        boolean hasHeader = input.readBoolean();
        if (hasHeader) {
            String header = input.readUTF();
            this.hasHeader = true;
            this.header = header;
        }

        // Ids are appended, not replaced, so values already in the list are kept. For example, a
        // count of 2 followed by 7 and 9 adds 7 and 9 to ids.
        int idCount = input.readInt();
        for (int i = 0; i < idCount; i++) {
            ids.add(input.readInt());
        }

        int extraIdCount = input.readInt();
        for (int i = 0; i < extraIdCount; i++) {
            extraIds.add(input.readInt());
        }

        boolean hasFooter = input.readBoolean();
        if (hasFooter) {
            String footer = input.readUTF();
            this.hasFooter = true;
            this.footer = footer;
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The flag is written even when false so the reader knows whether text follows; when it is
        // false the header is left out even if it is non-empty.
        out.writeBoolean(hasHeader);
        if (hasHeader) {
            out.writeUTF(header);
        }

        int idCount = idCount();
        out.writeInt(idCount);
        for (int i = 0; i < idCount; i++) {
            // Unboxing a null element of the list throws NullPointerException here.
            out.writeInt(ids.get(i));
        }

        int extraIdCount = extraIds.size();
        out.writeInt(extraIdCount);
        for (int i = 0; i < extraIdCount; i++) {
            out.writeInt(extraIds.get(i));
        }

        out.writeBoolean(hasFooter);
        if (hasFooter) {
            out.writeUTF(footer);
        }

    }

}
