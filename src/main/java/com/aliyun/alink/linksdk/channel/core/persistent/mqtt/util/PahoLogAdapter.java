/*
 * Implements the Paho MQTT client's Logger interface by turning each level call into one debug
 * line in the app log under the tag "MqttPaho". Every level method, overloads included, funnels
 * into logMessage with the level name as its type label, so the level shows only in the text and
 * not in the log priority. The static enabled flag, shared by all instances, gates those calls and
 * is also what isLoggable reports. initialise, setResourceName and dumpTrace write straight to the
 * log without checking the flag, and formatMessage hands back its input untouched.
 */
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ResourceBundle;

import com.aliyun.alink.linksdk.tools.ALog;
import org.eclipse.paho.client.mqttv3.logging.Logger;

/**
 * Forwards Paho client log calls to the app log under the tag "MqttPaho".
 */
public class PahoLogAdapter implements Logger {

    /**
     * Global switch read on every logMessage and isLoggable call; as a static boolean it starts
     * false, so the level methods write nothing until something sets it true.
     */
    public static boolean enabled;

    private String resourceName;

    /**
     * Builds one line of the form "type, c= class , method = name , msg = text"; for example type
     * "info", class "A", method "run" and message "up" give "info, c= A , method = run , msg =
     * up", and a null part is appended as the text "null".
     */
    private void logMessage(String type, String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65159);
        // Checked before the string is built, so a disabled adapter does no concatenation; the o
        // call still has to run before this return to keep the pair matched.
        if (!enabled) {
            AppMethodBeat.o(65159);
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(type).append(", ").append("c= ").append(sourceClass)
                .append(" , ").append("method = ").append(sourceMethod)
                .append(" , ").append("msg = ").append(message);
        ALog.d("MqttPaho", sb.toString());
        AppMethodBeat.o(65159);
    }

    /**
     * @param sourceClass  Name of the class that issued the logging request
     * @param sourceMethod Name of the method that issued the logging request
     * @param message      String message to log
     */
    public void config(String sourceClass, String sourceMethod, String message) {
        // Each level method brackets its work with AppMethodBeat i and o calls carrying the same
        // number; keep that pairing on any new return path.
        AppMethodBeat.i(65143);
        logMessage("config", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65143);
    }

    /**
     * Writes a fixed marker only, and does not check enabled, so it appears even when level
     * logging is off.
     */
    public void dumpTrace() {
        AppMethodBeat.i(65158);
        ALog.d("MqttPaho", "dumpTrace()");
        AppMethodBeat.o(65158);
    }

    @Override
    public void fine(String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65146);
        logMessage("fine", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65146);
    }

    @Override
    public void finer(String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65149);
        logMessage("finer", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65149);
    }

    public void finest(String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65152);
        logMessage("finest", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65152);
    }

    /**
     * Returns message as is; the inserts are not substituted into it.
     */
    public String formatMessage(String message, Object[] inserts) {
        return message;
    }

    public void info(String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65139);
        logMessage("info", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65139);
    }

    @Override
    public void initialise(ResourceBundle messageCatalog, String loggerID, String resourceName) {
        AppMethodBeat.i(65112);
        // Logs the logger ID and resource name regardless of enabled; the catalog and ID are not
        // kept.
        ALog.d("MqttPaho", "initialise，loggerId = " + loggerID + " , name = " + resourceName);
        AppMethodBeat.o(65112);
    }

    @Override
    public boolean isLoggable(int level) {
        // Gives the same answer for every level, so Paho treats either all levels or none as
        // loggable.
        return enabled;
    }

    /**
     * Uses "log " plus the numeric level as the type label, so level 5 gives "log 5"; inserts and
     * thrown are not included in the line.
     */
    public void log(int level, String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65155);
        StringBuilder sb = new StringBuilder();
        sb.append("log ").append(level);
        logMessage(sb.toString(), sourceClass, sourceMethod, message);
        AppMethodBeat.o(65155);
    }

    @Override
    public void setResourceName(String resourceName) {
        AppMethodBeat.i(65117);
        ALog.d("MqttPaho", "setResourceName(), " + resourceName);
        // This call writes to the log even when enabled is false.
        this.resourceName = resourceName;
        AppMethodBeat.o(65117);
    }

    public void severe(String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65125);
        logMessage("severe", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65125);
    }

    /**
     * Unlike log, the label is the fixed word "trace" and the level number does not appear in the
     * output.
     */
    public void trace(int level, String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65156);
        this.logMessage("trace", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65156);
    }

    @Override
    public void warning(String sourceClass, String sourceMethod, String message) {
        AppMethodBeat.i(65136);
        logMessage("warning", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65136);
    }

    /**
     * The four-argument overloads below produce the same line as their three-argument forms, with
     * no inserts applied to message.
     */
    public void config(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65144);
        this.logMessage("config", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65144);
    }

    @Override
    public void fine(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65147);
        this.logMessage("fine", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65147);
    }

    public void finer(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65150);
        this.logMessage("finer", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65150);
    }

    public void finest(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65153);
        this.logMessage("finest", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65153);
    }

    public void info(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65140);
        this.logMessage("info", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65140);
    }

    @Override
    public void severe(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65126);
        this.logMessage("severe", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65126);
    }

    public void warning(String sourceClass, String sourceMethod, String message, Object[] inserts) {
        AppMethodBeat.i(65137);
        this.logMessage("warning", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65137);
    }

    /**
     * The overloads taking a throwable also log only the message text under their level label,
     * without the throwable.
     */
    public void config(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65145);
        this.logMessage("config", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65145);
    }

    @Override
    public void fine(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65148);
        this.logMessage("fine", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65148);
    }

    public void finer(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65151);
        this.logMessage("finer", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65151);
    }

    public void finest(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65154);
        this.logMessage("finest", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65154);
    }

    public void info(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65142);
        this.logMessage("info", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65142);
    }

    public void severe(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65128);
        this.logMessage("severe", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65128);
    }

    public void warning(String sourceClass, String sourceMethod, String message, Object[] inserts, Throwable thrown) {
        AppMethodBeat.i(65138);
        this.logMessage("warning", sourceClass, sourceMethod, message);
        AppMethodBeat.o(65138);
    }

}
