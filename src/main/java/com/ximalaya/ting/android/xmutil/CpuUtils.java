/*
 * Reads CPU facts from kernel files under /sys and /proc and from Android build data: core count,
 * maximum frequency, model and vendor strings, architecture family and 32/64-bit instruction type.
 * The core count tries /sys/devices/system/cpu/possible first, then present, then counts cpuN
 * directories. The frequency lookup loops over that count, reads each core's cpuinfo_max_freq, and
 * falls back to the "cpu MHz" line of /proc/cpuinfo. Model and vendor both scan the non-empty
 * lines from readFileLines as "key: value" pairs. The readers catch I/O failures and return -1, 0
 * or an empty result instead of throwing.
 */
package com.ximalaya.ting.android.xmutil;

import android.os.Build;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.app.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CpuUtils {

    private final static String TAG;

    private final static String CPU_INFO_PATH = "/proc/cpuinfo";

    /**
     * Sentinel returned by getCpuMaxFreqKhz when no frequency could be read; any real reading is
     * larger, so the max comparisons replace it.
     */
    public static final int DEVICEINFO_UNKNOWN = -1;

    /**
     * Used by getCoresFromCpuFileList to keep only per-core directory entries, such as cpu0 to
     * cpu7, and drop entries like cpufreq.
     */
    private static final FileFilter CPU_FILTER;

    static {
        // Each AppMethodBeat.i/o pair uses one number per method body, and every early return
        // calls o with that number first so the pair stays matched.
        AppMethodBeat.i(3315);
        TAG = CpuUtils.class.getSimpleName();
        CPU_FILTER = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                AppMethodBeat.i(3205);
                String path = pathname.getName();
                // Accepts "cpu" followed only by digits.
                if (path.startsWith("cpu")) {
                    // Starts at index 3 to skip the "cpu" prefix. A bare "cpu" also passes because
                    // the loop body never runs, while "cpufreq" fails at 'f'.
                    for (int i = 3; i < path.length(); i++) {
                        if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                            AppMethodBeat.o(3205);
                            return false;
                        }
                    }
                    AppMethodBeat.o(3205);
                    return true;
                }
                AppMethodBeat.o(3205);
                return false;
            }
        };
        AppMethodBeat.o(3315);
    }

    /**
     * Parses the first run of digits found in the buffer from {@code pos} up to the end of the line.
     *
     * @return the parsed number, or -1 if the line holds no digit.
     */
    private static int extractValue(byte[] buffer, int pos) {
        AppMethodBeat.i(3272);
        // Stops at the newline so a value is only taken from the matched line. For example, "cpu
        // MHz\t\t: 1804.800\n" gives 1804, because '.' ends the digit run.
        while (pos < buffer.length && buffer[pos] != '\n') {
            if (Character.isDigit(buffer[pos])) {
                int start = pos;
                pos++;
                while (pos < buffer.length && Character.isDigit(buffer[pos])) {
                    pos++;
                }
                // Uses the String(byte[], hibyte, offset, count) constructor with a high byte of
                // 0, so each ASCII digit byte maps straight to its char. A run too long for an int
                // throws NumberFormatException, which parseFileForValue catches.
                int rslt = Integer.parseInt(new String(buffer, 0, start, pos - start));
                AppMethodBeat.o(3272);
                return rslt;
            }
            pos++;
        }
        AppMethodBeat.o(3272);
        return -1;
    }

    /**
     * Counts the entries that pass CPU_FILTER. For example, cpu0 to cpu7 gives 8. A null listing
     * or any exception gives 0, and getNumberOfCpuCores passes that 0 on as its final answer.
     */
    private static int getCoresFromCpuFileList() {
        AppMethodBeat.i(3237);
        try {
            //Get directory containing CPU info
            final File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            final File[] files = dir.listFiles(CPU_FILTER);
            if (files != null) {
                AppMethodBeat.o(3237);
                return files.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(3237);
            return 0;
        }
        AppMethodBeat.o(3237);
        return 0;
    }

    /**
     * Only the first line of the sysfs range file is read. Any IOException, including a missing
     * file, gives -1 so the caller moves on to the next source. The finally block closes both
     * readers on every path.
     */
    private static int getCoresFromFileInfo(String fileLocation) {
        AppMethodBeat.i(3225);
        FileInputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(fileLocation);
            reader = new BufferedReader(new InputStreamReader(is));
            String line = reader.readLine();
            return getCoresFromFileString(line);
        } catch (IOException e) {
            return -1;
        } finally {
            FileUtil.close(reader);
            FileUtil.close(is);
            AppMethodBeat.o(3225);
        }
    }

    private static int getCoresFromFileString(String line) {
        AppMethodBeat.i(3228);
        // The whole line must match "0-N". For example, "0-7" gives 8 cores. A list like "0-3,5"
        // or a lone "0" gives -1. A number too large for an int throws NumberFormatException,
        // which getNumberOfCpuCores turns into -1.
        if (line == null || !line.matches("0-[\\d]+$")) {
            AppMethodBeat.o(3228);
            return -1;
        }
        int rslt = Integer.valueOf(line.substring(2)) + 1;
        AppMethodBeat.o(3228);
        return rslt;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, 1 on API level 10 and below, or -1 if failed to get result
     */
    public static int getNumberOfCpuCores() {
        AppMethodBeat.i(3217);
        // API level 10 and below get 1 without touching the filesystem.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            AppMethodBeat.o(3217);
            return 1;
        }
        int cores;
        // The sources are tried in order: possible, present, then the directory count. Only -1
        // triggers the next source. Runtime exceptions from parsing end with -1.
        try {
            cores = getCoresFromFileInfo("/sys/devices/system/cpu/possible");
            if (cores == -1) {
                cores = getCoresFromFileInfo("/sys/devices/system/cpu/present");
            }
            if (cores == -1) {
                cores = getCoresFromCpuFileList();
            }
        } catch (Exception e) {
            cores = -1;
        }
        AppMethodBeat.o(3217);
        return cores;
    }

    /**
     * Gets the maximum CPU frequency (in kHz)
     *
     * @return the maximum CPU frequency in kHz, or -1 in case of failure
     */

    public static int getCpuMaxFreqKhz() {
        AppMethodBeat.i(3256);
        int maxFreq = DEVICEINFO_UNKNOWN;
        try {
            // The loop bound calls getNumberOfCpuCores on each check. If that returns -1 or 0, no
            // core is read and the /proc/cpuinfo fallback runs.
            for (int i = 0; i < getNumberOfCpuCores(); i++) {
                String filename = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/"
                        + "cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                // Cores without a file are skipped, and the largest value wins. For example,
                // readings of 1804800 and 2841600 give 2841600.
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        // One read of up to 128 bytes is made, and only the leading digits are
                        // parsed. If the first byte is not a digit, the empty string throws
                        // NumberFormatException and this core is skipped.
                        stream.read(buffer);
                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                            endIndex++;
                        }
                        String freqText = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(freqText);
                        if (freqBound > maxFreq) {
                            maxFreq = freqBound;
                        }
                    } catch (NumberFormatException e) {
                        // Skip this core; /proc/cpuinfo is used if no core gives a value.
                    } finally {
                        FileUtil.close(stream);
                    }
                }
            }
            if (maxFreq == DEVICEINFO_UNKNOWN) {
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(CPU_INFO_PATH);
                    // A missing key gives -1 * 1000 = -1000, which is not greater than -1, so
                    // maxFreq stays unknown. "1804.800" becomes 1804 and then 1804000 kHz.
                    int freqBound = parseFileForValue("cpu MHz", stream) * 1000 ; // MHz -> kHz
                    if (freqBound > maxFreq) maxFreq = freqBound;
                } finally {
                    FileUtil.close(stream);
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(3256);
        // Any exception, including a failure to open /proc/cpuinfo, leaves whatever maximum had
        // been found so far.
        return maxFreq;

    }

    /**
     * Reads an int from /proc/cpuinfo that matches a particular key
     *
     * @param textToMatch key at the start of a line
     * @param stream stream to read from
     * @return int value representing the CPU Spec, or -1 if not found
     */
    private static int parseFileForValue(String textToMatch, FileInputStream stream) {
        AppMethodBeat.i(3265);
        // Only the bytes returned by one read of up to 1024 are searched. If read returns -1 at
        // end of stream, the loop does not run and -1 is returned.
        byte[] buffer = new byte[1024];
        try {
            int length = stream.read(buffer);
            for (int i = 0; i < length; i++) {
                // Each line start (index 0, or just past a newline) is compared to the key
                // character by character. On a full match, extractValue parses the first number
                // after the key on that same line.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < length; j++) {
                        int textIndex = j - i;
                        //Text doesn't match query at some point.
                        if (buffer[j] != textToMatch.charAt(textIndex)) {
                            break;
                        }
                        //Text matches query here.
                        if (textIndex == textToMatch.length() - 1) {
                            int rslt = extractValue(buffer, j);
                            AppMethodBeat.o(3265);
                            return rslt;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Both I/O and number-parse failures fall through to -1.
            e.printStackTrace();
        }
        AppMethodBeat.o(3265);
        return -1;
    }

    /**
     * get cpu model
     *
     * @return return cpu model name
     */
    public static String getModel() {
        AppMethodBeat.i(3286);
        List<String> cpuInfoList = readFileLines(CPU_INFO_PATH);
        for (String itemList : cpuInfoList) {
            // The split must give exactly two parts, so lines with extra colons, or with nothing
            // after the colon, are skipped.
            String[] itemArray = itemList.split(":");
            if (null != itemArray && 2 == itemArray.length) {
                String key = itemArray[0].trim()
                        .toLowerCase();
                String value = itemArray[1].trim();
                if (TextUtils.equals("processor", key) || TextUtils.equals("model name", key)) {
                    // Values of three characters or fewer are skipped and the search goes on. For
                    // example, "processor : 0" does not end the scan, but a longer name on a later
                    // "model name" line is returned.
                    if (!TextUtils.isEmpty(value) && value.length() > 3) {
                        AppMethodBeat.o(3286);
                        return value;
                    }
                    continue;
                }
            }
        }
        AppMethodBeat.o(3286);
        // An empty string is returned when no line qualifies or the file could not be read.
        return "";
    }

    /**
     * get cpu vendor
     *
     * @return return cpu vendor name
     */
    public static String getVendor() {
        AppMethodBeat.i(3279);
        List<String> cpuInfoList = readFileLines(CPU_INFO_PATH);
        for (String itemList : cpuInfoList) {
            String[] itemArray = itemList.split(":");
            if (null != itemArray && 2 == itemArray.length) {
                String key = itemArray[0].trim()
                        .toLowerCase();
                String value = itemArray[1].trim();
                // The first "hardware" or "vendor_id" line is returned as is, with no length
                // check.
                if (TextUtils.equals("hardware", key) || TextUtils.equals("vendor_id", key)) {
                    AppMethodBeat.o(3279);
                    return value;
                }
            }
        }
        AppMethodBeat.o(3279);
        return "";
    }

    /**
     * get cpu arch
     *
     * @return cpu arch name
     */
    public static String getCpuArch() {
        AppMethodBeat.i(3308);
        // Uppercasing with Locale.ENGLISH keeps the result independent of the device locale, for
        // example a Turkish dotted I.
        String arch = System.getProperty("os.arch");
        if (arch != null) {
            arch = arch.toUpperCase(Locale.ENGLISH);
        } else {
            arch = "";
        }

        // Below API 21 this uses CPU_ABI. From API 21 on, it uses the first 64-bit ABI, or "" on
        // 32-bit-only devices, which leaves os.arch alone to decide.
        String defaultAbi = Build.VERSION.SDK_INT < 21 ? Build.CPU_ABI :
                Build.SUPPORTED_64_BIT_ABIS.length > 0 ? Build.SUPPORTED_64_BIT_ABIS[0] : "";

        String abi = defaultAbi.toUpperCase(Locale.ENGLISH);

        boolean isX86 = false;
        boolean isARM = false;
        boolean isMIPS = false;
        // MIPS is checked on os.arch only and comes first, then ARM, then x86. For example,
        // "AARCH64" maps to "arm". The literal "unknow" is returned when none match.
        if (arch.startsWith("MIPS")) {
            isMIPS = true;
        } else if (arch.equals("AARCH64") || arch.startsWith("ARM") || abi.startsWith("ARM")) {
            isARM = true;
        } else if (arch.equals("I686") || arch.equals("X86_64") || abi.startsWith("X86")) {
            isX86 = true;
        }
        String type = "unknow";
        if (isX86) {
            type = "x86";
        } else if (isARM) {
            type = "arm";
        } else if (isMIPS) {
            type = "mips";
        }
        AppMethodBeat.o(3308);
        return type;
    }

    public static int getCpuInstrctionType() {
        AppMethodBeat.i(3311);
        int type = -1;
        // Any ABI text containing "64", such as arm64-v8a or x86_64, gives 64. Any other non-empty
        // text gives 32, and empty output gives -1.
        String res = ShellUtils.execCmd("getprop ro.product.cpu.abi", false).successMsg;
        if (!TextUtils.isEmpty(res)) {
            if (res.contains("64")) {
                type = 64;
            } else {
                type = 32;
            }
        }
        AppMethodBeat.o(3311);
        return type;
    }

    /**
     * Returns the non-empty lines in file order. On a read failure it returns the lines read so
     * far, possibly an empty list, never null. Both readers are closed in finally.
     */
    public static List<String> readFileLines(String filePath) {
        AppMethodBeat.i(3244);
        List<String> result = new ArrayList<>();
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader(filePath);
            reader = new BufferedReader(fileReader);

            String line;
            while ((line = reader.readLine()) != null) {

                if (!TextUtils.isEmpty(line)) {
                    result.add(line);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.close(fileReader);
            FileUtil.close(reader);
            AppMethodBeat.o(3244);
        }
        return result;
    }
}
