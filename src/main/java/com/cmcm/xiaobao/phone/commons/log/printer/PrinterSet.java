package com.cmcm.xiaobao.phone.commons.log.printer;

/**
 * Prints each line to every printer it holds, in order.
 */
public class PrinterSet implements Printer {
    private final Printer[] printers;

    public PrinterSet(Printer... printers) {
        this.printers = printers;
    }

    @Override
    public void println(int logLevel, String tag, String log) {
        for (Printer printer : printers) {
            printer.println(logLevel, tag, log);
        }
    }
}
