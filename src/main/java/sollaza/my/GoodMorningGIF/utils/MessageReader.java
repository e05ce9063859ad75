package sollaza.my.GoodMorningGIF.utils;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

import sollaza.my.GoodMorningGIF.model.Message;

import java.io.InputStream;
import java.util.List;

/**
 * Parses a messages root of message elements into Message objects. A failed parse is only logged,
 * and the listener is not called.
 */
public class MessageReader {

    public static void read(InputStream inputStream, OnReadingCompleteListener listener) {
        try {
            Messages messages = new Persister().read(Messages.class, inputStream);
            listener.onReadingComplete(messages.list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnReadingCompleteListener {
        void onReadingComplete(List<Message> messages);
    }

    @Root(name = "messages")
    private static class Messages {

        @ElementList(inline = true)
        private List<Message> list;
    }
}
