/*
 * Runs a command through sh, or through su when root is asked, and collects stdout, stderr and the
 * exit code into a CommandResult. Output lines are joined with '\n' and the last line gets no
 * trailing newline.
 */
package com.ximalaya.ting.android.xmutil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Runs a shell command and keeps its exit code and output. */
public class ShellUtils {

    public static class CommandResult {
        /**
         * Stays -1 when the process cannot start or the wait is interrupted; errorMsg then holds
         * the exception text.
         */
        public int result = -1;
        public String successMsg;
        public String errorMsg;
    }

    public static CommandResult execCmd(String command, boolean isRoot) {
        CommandResult r = new CommandResult();
        try {
            Process p = new ProcessBuilder(isRoot ? "su" : "sh", "-c", command).start();
            // Stdout is read to its end before stderr, and waitFor then gives the exit code.
            r.successMsg = read(p.getInputStream());
            r.errorMsg = read(p.getErrorStream());
            r.result = p.waitFor();
        } catch (Exception e) {
            r.errorMsg = String.valueOf(e);
        }
        return r;
    }

    private static String read(java.io.InputStream in) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(line);
            }
        }
        return sb.toString();
    }
}
