/*
 * Mutable contact draft; the text fields start empty and role starts as recipient.
 */
package app.ride2;

public final class MessageDraft {

    public String name = "";

    public String phone = "";

    public String note = "";

    public String role = "recipient";
}
