/*
 * Plain data holder for one synthesized chunk: its audio bytes, its text, an index and other
 * metadata.
 */
package app.tts.session;

public class Packet {
	public String tag;
	public int flag;
	public int length;
	public int index;
	public byte[] audio;
	public String text;
}
