/*
 * Upload request whose body is a copy of the byte array passed to the constructor. Because that
 * body is non-empty, the inherited getRequestUrl returns getUrl as it is, and the null from
 * getParams adds nothing to it. getUrl fills UploadConstants.urlFormat with fixed values, the
 * version and a payload built from the body prefix and a key.
 */
package com.amap.api.services.net;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LogUploadRequest extends BaseRequest2
{
  private byte[] body;
  /**
   * Starts as "1"; the two-argument constructor replaces it, and it fills the second slot of the
   * URL format.
   */
  private String version = "1";

  public LogUploadRequest(byte[] paramArrayOfByte)
  {
    AppMethodBeat.i(5117);
    // Cloning keeps later changes to the caller's array out of the body and the Content-Length
    // header; a null array throws here.
    this.body = ((byte[])paramArrayOfByte.clone());
    AppMethodBeat.o(5117);
  }

  public LogUploadRequest(byte[] paramArrayOfByte, String paramString)
  {
    AppMethodBeat.i(5120);
    this.body = ((byte[])paramArrayOfByte.clone());
    this.version = paramString;
    AppMethodBeat.o(5120);
  }

  // Encodes the first 50 body bytes followed by the upload key.
  private String buildPayload()
  {
    // The body must hold at least 50 bytes, or the first arraycopy throws.
    int i = 50;
    AppMethodBeat.i(5124);
    byte[] arrayOfByte1 = ByteEncoder.encode(UploadConstants.signKey);
    byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 50];
    System.arraycopy(this.body, 0, arrayOfByte2, 0, i);
    System.arraycopy(arrayOfByte1, 0, arrayOfByte2, i, arrayOfByte1.length);
    String str = ByteStringEncoder.encode(arrayOfByte2);
    AppMethodBeat.o(5124);
    return str;
  }

  @Override
  public Map<String, String> getParams()
  {
    return null;
  }

  @Override
  public Map<String, String> getHeaders()
  {
    AppMethodBeat.i(5128);
    HashMap localHashMap = new HashMap();
    localHashMap.put("Content-Type", "application/zip");
    // The length comes from the stored copy, so a 1200-byte body gives "1200".
    localHashMap.put("Content-Length", String.valueOf(this.body.length));
    AppMethodBeat.o(5128);
    return localHashMap;
  }

  @Override
  public byte[] getBody()
  {
    return this.body;
  }

  @Override
  public String getUrl()
  {
    AppMethodBeat.i(5132);
    // buildPayload runs on every call, so each getUrl encodes the body prefix again.
    String str = String.format(UploadConstants.urlFormat, new Object[] { "1", this.version, "1", "open", buildPayload() });
    AppMethodBeat.o(5132);
    return str;
  }
}
