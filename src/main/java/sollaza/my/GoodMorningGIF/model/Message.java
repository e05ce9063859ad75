/*
 * Maps one <message> XML element for the Simple XML framework: its <quote> and <sayer> child
 * elements fill the two string fields, which plain getters and setters expose.
 */
package sollaza.my.GoodMorningGIF.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message")
public class Message {

    @Element(name = "quote")
    private String quote;
    @Element(name = "sayer")
    private String sayer;

    public String getSayer() {
        return sayer;
    }

    public void setSayer(String sayer) {
        this.sayer = sayer;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}
