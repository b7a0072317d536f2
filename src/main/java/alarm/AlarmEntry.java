/*
 * Serializable record of one alarm: its name, label, request code and receiver. getName() and
 * getLabel() return an empty string in place of null, while the request code and receiver come
 * back exactly as stored.
 */
package alarm;

import java.io.Serializable;

public class AlarmEntry implements Serializable {

    public String name;
    public String label;
    public int requestCode;
    public AlarmReceiver receiver;

    public AlarmEntry(String name, String label, int requestCode, AlarmReceiver receiver) {
        this.name = name;
        this.label = label;
        this.requestCode = requestCode;
        this.receiver = receiver;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public AlarmReceiver getReceiver() {
        return receiver;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
