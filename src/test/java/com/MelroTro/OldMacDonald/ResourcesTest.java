/*
 * Runs aapt dump on the packed archive target/res.ap_ and searches its output: every R id must
 * appear under its type and name, and badging must show the app label and icon.
 */
package com.MelroTro.OldMacDonald;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResourcesTest {
    /**
     * Reads aapt's standard output to end of stream.
     */
    private static String aapt(String what) throws Exception {
        return new String(new ProcessBuilder("aapt", "dump", what, "target/res.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdOfRIsPackedUnderItsTypeAndName() throws Exception {
        String table = aapt("resources");
        for (var type : R.class.getClasses())
            for (var f : type.getFields()) {
                // Eight-digit hex matches aapt's listing, e.g. value 2130837504 in
                // drawable.app_icon gives "resource 0x7f020000
                // com.MelroTro.OldMacDonald:drawable/app_icon:".
                String spec = String.format("resource 0x%08x com.MelroTro.OldMacDonald:%s/%s:",
                        f.getInt(null), type.getSimpleName(), f.getName());
                assertTrue(spec, table.contains(spec));
            }
    }

    @Test
    public void appTakesItsLabelAndIcon() throws Exception {
        assertTrue(aapt("badging").contains("label='OldMacDonald' icon='res/drawable/app_icon.png'"));
    }
}
