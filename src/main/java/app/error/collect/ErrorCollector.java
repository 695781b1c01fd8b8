/*
 * Collects a cause Throwable with an ordered list of localized messages, each paired with its own
 * format arguments, plus a map of extra values. addMessage appends to the messages and arguments
 * lists together, and formatMessages renders them in order for a locale. writeObject and
 * readObject replace default serialization with a hand-written stream layout, and both must follow
 * it in the same order. Values that are not Serializable are written as a descriptive String
 * instead.
 */
package app.error.collect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import arrays.ArrayHelper;

public final class ErrorCollector implements Serializable {
    public Throwable cause;
    /**
     * Parallel to arguments: entry i here is the message whose MessageFormat arguments are the
     * Object[] at index i of arguments, so both lists must always grow together.
     */
    public ArrayList messages;
    public ArrayList arguments;
    public HashMap extras;

    public ErrorCollector(Throwable th) {
        this.cause = th;
        this.messages = new ArrayList();
        this.arguments = new ArrayList();
        this.extras = new HashMap();
    }

    /**
     * Reads the layout that writeObject produces: the cause, a message count, then for each
     * message the message, its argument count and its arguments, and finally an extras count
     * followed by key and value pairs.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        this.cause = (Throwable) stream.readObject();
        int size = stream.readInt();
        this.messages = new ArrayList(size);
        this.arguments = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            SerializableMessage message = (SerializableMessage) stream.readObject();
            this.messages.add(message);
            int objCount = stream.readInt();
            Object[] objArr = new Object[objCount];
            for (int j = 0; j < objCount; j++) {
                objArr[j] = stream.readObject();
            }
            this.arguments.add(objArr);
        }
        int objCount2 = stream.readInt();
        this.extras = new HashMap();
        for (int j = 0; j < objCount2; j++) {
            // Keys are read back as String, so a non-String key written by writeObject makes this
            // cast throw ClassCastException.
            String str = (String) stream.readObject();
            Object obj = stream.readObject();
            this.extras.put(str, obj);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeObject(this.cause);
        int size = this.messages.size();
        stream.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Every stored message must be a SerializableMessage, or this cast throws
            // ClassCastException.
            SerializableMessage message = (SerializableMessage) this.messages.get(i);
            stream.writeObject(message);
            Object[] objArr = (Object[]) this.arguments.get(i);
            int objCount = objArr.length;
            stream.writeInt(objCount);
            for (int j = 0; j < objCount; j++) {
                Object obj = objArr[j];
                // Null and Serializable arguments are written as they are. Any other argument
                // becomes a String holding its class name, so after reading, that slot holds the
                // String rather than the original object.
                if (obj == null || obj instanceof Serializable) {
                    stream.writeObject(obj);
                } else {
                    String className = "[Object could not be serialized: ".concat(obj.getClass().getName());
                    stream.writeObject(className + "]");
                }
            }
        }
        int size2 = this.extras.size();
        stream.writeInt(size2);
        for (Map.Entry entry : (Set<Map.Entry>) this.extras.entrySet()) {
            stream.writeObject(entry.getKey());
            Object value = entry.getValue();
            if (value == null || value instanceof Serializable) {
                stream.writeObject(value);
            } else {
                String className2 = "[Object could not be serialized: ".concat(value.getClass().getName());
                stream.writeObject(className2 + "]");
            }
        }
    }

    /**
     * Appends the message and its arguments at the same index, which keeps messages and arguments
     * aligned.
     */
    public final void addMessage(LocalizedMessage localizedMessage, Object... objArr) {
        this.messages.add(localizedMessage);
        this.arguments.add(ArrayHelper.toArray(objArr));
    }

    /**
     * Formats each message with its own arguments through MessageFormat for the given locale and
     * joins the results with ": ". For example, messages "Load failed" and "Retry in {0} s" with
     * arguments [] and [5] give "Load failed: Retry in 5 s". An empty collector yields an empty
     * string.
     */
    public final String formatMessages(Locale locale) {
        StringBuilder sb = new StringBuilder();
        int size = this.messages.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            SerializableMessage message = (SerializableMessage) this.messages.get(i2);
            Object[] objArr = (Object[]) this.arguments.get(i2);
            // Each message must also be a LocalizedMessage, which supplies the pattern text for
            // the locale.
            sb.append(new MessageFormat(((LocalizedMessage) message).getLocalizedString(locale), locale).format(objArr));
            i++;
            if (i < size) {
                sb.append(": ");
            }
        }
        return sb.toString();
    }
}
