/*
 * Reads the system partition's build.prop into a Properties table on each load call and answers
 * key lookups from that snapshot. Callers can only get an instance through load.
 */
package app.support;

import android.os.Environment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
    private final Properties props;

    private BuildProp() throws IOException {
        AppMethodBeat.i(3530);
        this.props = new Properties();
        // If the file is missing or unreadable this throws FileNotFoundException, an IOException,
        // which load passes on.
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            this.props.load(in);
        } finally {
            // Runs even if parsing fails, so the stream is closed on every path.
            in.close();
        }
        AppMethodBeat.o(3530);
    }

    public String getProperty(String key, String defaultValue) {
        AppMethodBeat.i(3538);
        String value = this.props.getProperty(key, defaultValue);
        AppMethodBeat.o(3538);
        return value;
    }

    public static BuildProp load() throws IOException {
        AppMethodBeat.i(3557);
        BuildProp buildProp = new BuildProp();
        AppMethodBeat.o(3557);
        return buildProp;
    }
}
