/*
 * Helpers for IPv4 and interface data: formatting MAC bytes as hex, turning a low-byte-first int
 * into dotted form, matching dotted-quad text, and building a dotted netmask from a prefix length.
 * getNetMask combines two of them. It keeps only addresses that isMatchedIP accepts, so IPv6
 * entries are skipped, and converts each one's prefix length with calcMaskByPrefixLength.
 */
package com.ximalaya.ting.android.xmutil;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.List;
import java.util.regex.Pattern;

public class IpUtils {
    private static final Pattern PATTERN;

    static {
        AppMethodBeat.i(4091);
        PATTERN = Pattern
                .compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");
        AppMethodBeat.o(4091);
    }


    /*
    * converts byte[] to a colon-separated hex string
    * @param bytes
    * @return hex string
    */

    public static String byteToMac(byte[] bytes) {
        AppMethodBeat.i(4079);
        if (bytes == null) {
            AppMethodBeat.o(4079);
            return "";
        }
        StringBuffer sb = new StringBuffer(bytes.length);
        String sTemp;
        for (byte b : bytes) {
            // Masking with 0xFF prevents sign extension, and single digits are zero-padded. For
            // example, {0x0A, (byte)0xFF} gives "0a:ff" once the final colon is dropped.
            sTemp = Integer.toHexString(0xFF & b);
            if (sTemp.length() == 1) {
                sb.append("0").append(sTemp);
            } else {
                sb.append(sTemp);
            }
            sb.append(":");
        }
        String result = sb.substring(0, sb.length() - 1) + "";
        AppMethodBeat.o(4079);
        return result;
    }


    private static String calcMaskByPrefixLength(int length) {
        AppMethodBeat.i(4087);
        int mask = -1 << (32 - length);
        int partsNum = 4;
        int bitsOfPart = 8;
        int maskParts[] = new int[partsNum];
        int selector = 0x000000ff;

        for (int i = 0; i < maskParts.length; i++) {
            // i = 0 takes the lowest byte into the last slot, so the parts end up most significant
            // first.
            int pos = maskParts.length - 1 - i;
            maskParts[pos] = (mask >> (i * bitsOfPart)) & selector;
        }

        String result = "";
        result = result + maskParts[0];
        for (int i = 1; i < maskParts.length; i++) {
            result = result + "." + maskParts[i];
        }
        AppMethodBeat.o(4087);
        return result;
    }

    public static String getNetMask(NetworkInterface networkInterface) {
        AppMethodBeat.i(4083);
        String netMask = "";
        List<InterfaceAddress> list = networkInterface.getInterfaceAddresses();
        InterfaceAddress address;
        short networkPrefixLength;
        String ele;
        // Each matching address overwrites netMask, so with several IPv4 addresses only the last
        // one's mask is kept.
        for (InterfaceAddress interfaceAddress : list) {
            address = interfaceAddress;
            if (isMatchedIP(address.getAddress().getHostAddress())) {
                networkPrefixLength = address.getNetworkPrefixLength();
                ele = "";
                ele = ele + calcMaskByPrefixLength(networkPrefixLength) + ",";
                netMask = ele;
            }
        }
        // An empty result, when no IPv4 address is found, is returned unchanged. Otherwise the
        // trailing comma is removed.
        if (netMask.length() <= 1) {
            AppMethodBeat.o(4083);
            return netMask;
        }
        String result = netMask.substring(0, netMask.length() - 1);
        AppMethodBeat.o(4083);
        return result;
    }


    /*
    * @param ip ip based int format
    * @return ip based . format
    */
    public static String intToIp(int ip) {
        AppMethodBeat.i(4076);
        String ipStr = "";
        ipStr = ipStr + (ip & 0xFF) + "."
                + ((ip >> 8) & 0xFF) + "."
                + ((ip >> 16) & 0xFF) + "."
                + (ip >> 24 & 0xFF);
        AppMethodBeat.o(4076);
        return ipStr;
    }

    public static boolean isMatchedIP(String ip) {
        AppMethodBeat.i(4073);
        // matches() requires the whole string to fit the pattern, not just a prefix.
        boolean matches = PATTERN.matcher(ip).matches();
        AppMethodBeat.o(4073);
        return matches;
    }
}
