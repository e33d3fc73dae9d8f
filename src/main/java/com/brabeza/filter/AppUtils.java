/*
 * Static helpers for the Swing application: paths under the base directory, readability probes for
 * data files, spacers sized by a global scale, startup setup of look-and-feel, locale and fonts,
 * license path lookup and key checks, and a save-as dialog. Constant text comes from the strings
 * table by index, built when the class loads. initLookAndFeel fills the locale list that
 * isSupportedLocale reads and may set the default locale that applyFonts and buildJvmArgs then
 * test. The one instance method, applySettings, replaces the static disabled-id list and loaded
 * flag that isAllowed and isLoaded read.
 */
package com.brabeza.filter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Implements SettingsListener only to receive applySettings; every other member is static and
 * shared by all callers.
 */
public class AppUtils implements SettingsListener {

    public static final Color lightGray = Color.lightGray;
    public static final Color blue = Color.blue;

    /*
     * String constants, decoded once when the class is loaded.
     */
    private static final String[] strings = {decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    /**
     * Stays null until applyFonts runs, so getFont returns null before that.
     */
    private static Font font = null;
    /**
     * Multiplier applied by scaleValue; it is 1 unless initLookAndFeel takes its non-zero
     * property-flag branch, which sets 1.20.
     */
    private static float scale = 1f;
    /**
     * Static fields initialise in textual order, so the strings table above is already built here;
     * the trailing separator lets buildJvmArgs append the platform segment directly.
     */
    private static final String folderPath = decodeString(decodeChars("")) + Messages.SEPARATOR;
    /**
     * Filled by initLookAndFeel; each call appends the same six locales again.
     */
    private static Vector<Locale> locales = new Vector<Locale>();
    /**
     * User ids refused by isAllowed; replaced wholesale by applySettings.
     */
    private static ArrayList<Integer> disabledIds = new ArrayList<Integer>();
    private static boolean loaded = false;
    private static boolean verbose = false;

    public static float getScale() {
        return scale;
    }

    protected static void setScale(final float f) {
        scale = f;
    }

    /**
     * Example: with scale 1.20, an input of 10 gives 12.0; callers that need pixels cast the
     * result to int.
     */
    public static float scaleValue(final float val) {
        return (val * scale);
    }

    /**
     * A path without the separator makes lastIndexOf return -1, so substring throws and the catch
     * returns an empty string; a null path ends the same way.
     */
    public static String parentPath(final String fullPath, final boolean appendSlash) {
        try {
            return fullPath.substring(0, fullPath.lastIndexOf(Messages.SEPARATOR)) + ((appendSlash) ? Messages.SEPARATOR : "");
        } catch (Exception ex) {
            return "";
        }
    }

    public static String fileName(String fullPath) {
        String fileName = "";
        // Without a separator the method returns an empty string rather than the whole input.
        int indx = fullPath.lastIndexOf(Messages.SEPARATOR);
        if (indx > -1) {
            fileName = fullPath.substring(indx + 1, fullPath.length());
            while (fileName.endsWith(""))
                fileName = fileName.substring(0, fileName.length() - 1);
        }
        return fileName;
    }

    /**
     * The action command is set to the label, so a listener shared by several buttons can tell
     * them apart with getActionCommand.
     */
    public static JButton createButton(String label, ActionListener listener) {
        JButton button = new JButton(label);
        button.setActionCommand(label);
        button.addActionListener(listener);
        return button;
    }

    /**
     * Fixed at 5 pixels, unlike verticalGap, which follows the global scale.
     */
    public static Component horizontalGap() {
        return horizontalSpacer(5);
    }

    public static Component horizontalSpacer(final int width) {
        return Box.createRigidArea(new Dimension(width, 0));
    }

    public static Component verticalGap() {
        // With scale 1.20 this yields a 12-pixel rigid area; the cast truncates any fraction.
        return verticalSpacer((int) scaleValue(10f));
    }

    public static Component verticalSpacer(final int height) {
        return Box.createRigidArea(new Dimension(0, height));
    }

    public static String getAppDir() {
        return SPVFrame.getBaseDir() + strings[70];
    }

    public static String getLogDir() {
        return getAppDir() + strings[79];
    }

    public static String getInstallDir() {
        return SPVFrame.getBaseDir() + strings[80];
    }

    /**
     * Builds one argument string from a system property holding a library path, plus a platform
     * segment chosen by the default locale; locales outside the three groups keep the segment in
     * strings[75].
     */
    public static String buildJvmArgs() {
        String javaLibPath = System.getProperty(strings[76]);
        String platform = strings[75];
        Locale loc = Locale.getDefault();
        if (loc.equals(Locales.PRIMARY) || loc.equals(Locales.PRIMARY_ALT) || loc.equals(Locales.PRIMARY_REGIONAL)) platform = strings[71];
        else if (loc.equals(Locales.SECONDARY) || loc.equals(Locales.SECONDARY_ALT)) platform = strings[72];
        else if (loc.equals(Locales.TERTIARY)) platform = strings[77];

        // Adds a separator only when the property value lacks a trailing one, so the joined path
        // never doubles it; an unset property gives null and endsWith throws NullPointerException.
        String path = ((javaLibPath.endsWith(Messages.SEPARATOR)) ? "" : Messages.SEPARATOR) + folderPath;
        // Layout: prefix, library path, optional separator, folder segment, platform, separator,
        // final segment, separator.
        return strings[74] + javaLibPath + path + platform + Messages.SEPARATOR + strings[73] + Messages.SEPARATOR;
    }

    /**
     * Looks first in the per-user data directory from AppDataLocator, then in a directory under a
     * system property.
     */
    public static String resolveLicensePath() {
        AppDataLocator keyLoader = new AppDataLocator(Config.getVendor(), Config.getProductName());
        String path = keyLoader.getDirectory() + File.separator + strings[57];

        File f = new File(path);
        if (f.exists()) {
            ErrorLogger.info(strings[58]);
            path = f.getPath();
        } else {
            path = System.getProperty(strings[61]) + File.separator + strings[59] + File.separator + strings[57];
            f = new File(path);

            // When neither file exists the fallback path is still returned after logging, so
            // callers must test existence themselves, as checkState does.
            if (!f.exists()) {
                ErrorLogger.error(strings[60] + path);
            } else {
                ErrorLogger.info(strings[56]);
            }
        }
        return path;
    }

    public static String getPrimaryDataFile() {
        return getInstallDir() + strings[90];
    }

    public static String getSecondaryDataFile() {
        return getInstallDir() + strings[87];
    }

    public static String getTertiaryDataFile() {
        return getInstallDir() + strings[81];
    }

    public static String getMainDataFile() {
        return getInstallDir() + strings[0];
    }

    /**
     * The four probes open and close a FileReader; any exception, including a missing file or a
     * failing close, leaves the result false.
     */
    public static boolean isPrimaryReadable() {
        boolean ok = false;
        try {
            FileReader fin = new FileReader(getPrimaryDataFile());
            fin.close();
            ok = true;
        } catch (Exception e) {
        }
        return ok;
    }

    public static boolean isMainReadable() {
        boolean ok = false;
        try {
            FileReader fin = new FileReader(getMainDataFile());
            fin.close();
            ok = true;
        } catch (Exception e) {
        }
        return ok;
    }

    public static boolean isSecondaryReadable() {
        boolean ok = false;
        try {
            FileReader fin = new FileReader(getSecondaryDataFile());
            fin.close();
            ok = true;
        } catch (Exception e) {
        }

        return ok;
    }

    public static boolean isTertiaryReadable() {
        boolean ok = false;
        try {
            FileReader fin = new FileReader(getTertiaryDataFile());
            fin.close();
            ok = true;
        } catch (Exception e) {
        }

        return ok;
    }

    public static boolean isAllowed(final int userId) {
        // disabledIds holds boxed Integers, so the id is autoboxed and matched with equals.
        return !disabledIds.contains(userId);
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public void applySettings(com.brabeza.ViewSettings s) {
        // Clearing first means null settings leave an empty list and loaded false, which makes
        // isAllowed accept every id.
        disabledIds.clear();
        loaded = false;
        if (s != null) {
            disabledIds = s.getDisabledIds();
            loaded = s.isLoaded();
        }
    }

    /**
     * Does nothing when the user cancels; otherwise saves the current project under the chosen
     * name.
     */
    public static void chooseSaveFile() {
        JFileChooser chooser = new JFileChooser();

        ExtensionFileFilter filter = new ProjectFileFilter();
        String lastDir = Config.getFileHistory().getLastDirectory();
        // Starts the chooser in the last recorded directory when the history has one.
        if (lastDir != null && lastDir.length() > 0)
            chooser.setCurrentDirectory(new File(lastDir));
        chooser.setFileFilter(filter);
        int returnVal = chooser.showSaveDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String filepath = chooser.getSelectedFile().getAbsolutePath();
            // The history takes the selected path before the extension is added and before the
            // project check, so it is updated even when nothing is saved.
            Config.getFileHistory().setLastFile(chooser.getSelectedFile().getPath());
            // Appends the filter's extension only when the chosen name lacks it; for example a
            // file named report becomes report plus that extension.
            if (!filter.hasExtension(filepath)) {
                filepath += filter.getExtension();
            }
            // With no open project the dialog result is dropped without saving.
            if (SPVFrame.getProject() == null) {
                return;
            }
            SPVFrame.stopEditing();
            try {
                SPVFrame.stopEditing();
                SPVFrame.getProject().saveAs(filepath);
                ErrorLogger.status(Messages.getString(strings[82]) + filepath);
            } catch (com.brabeza.SaveException e) {
                // On failure the method returns before setSaved, so the project stays marked
                // unsaved.
                ErrorLogger.report(ErrorLogger.ERROR,
                        Messages.getString(strings[83]));
                return;
            }
            SPVFrame.setSaved(true);
        }
    }

    public static void openDocument(String path) {
        try {
            // An IOException from the launcher is only logged; callers get no signal.
            BrowserLauncher.open(path);
        } catch (IOException e) {
            ErrorLogger.error(e.getMessage());
        }
    }

    /**
     * Copies the input character by character, replacing each space with the text in strings[84];
     * a null input throws NullPointerException.
     */
    public static String encodeSpaces(String s1) {
        StringBuffer obuf = new StringBuffer();
        for (int i = 0; i < s1.length(); i++) {
            char ch = s1.charAt(i);
            if (ch == ' ') {
                obuf.append(strings[84]);
            } else {
                obuf.append(ch);
            }
        }
        return obuf.toString();
    }

    /**
     * The license type's ordinal indexes LicenseTypeSwitch.map, and the mapped value picks the
     * validator: 1 or 2 use the software check with key and info, 3 the hardware check, 4 or 5 the
     * network check; any other value leaves false.
     */
    public static boolean validateKey(final String key, final String info) {
        boolean result = false;
        LicenseInfo cpl = new LicenseInfo();

        switch (LicenseTypeSwitch.map[cpl.getType().ordinal()]) {
            case 1:
            case 2:
                SoftwareLicense soft = new SoftwareLicense();
                result = soft.validate(key, info);
                break;
            case 3:
                HardwareLicense hard = new HardwareLicense();
                result = hard.validate(key);
                break;
            case 4:
            case 5:
                NetworkLicense net = new NetworkLicense();
                result = net.validate(key);
                break;
        }
        return result;
    }

    public static boolean validateWithDefault(String key) {
        return validateWithFallback(key, "");
    }

    /**
     * Tries the key as given, then once more with strings[92] prepended; the log entry at level 20
     * is written only when both attempts fail.
     */
    public static boolean validateWithFallback(String key, String fallback) {
        boolean ok = AppUtils.validateKey(key, fallback);
        if (!ok) {
            ok = AppUtils.validateKey(strings[92] + key, fallback);
        }
        if (!ok) {
            ErrorLogger.log(20,
                    strings[91]);
        }
        return ok;
    }

    /**
     * Result codes: 4 cancelled, 1 no license file, 2 invalid, 3 expired, 7 revoked; validity is
     * tested before expiry and expiry before revocation, so an invalid expired key reports 2.
     */
    static boolean checkState(boolean userCancelled, int validateFlag, boolean showDialog) {
        int result = 0;
        boolean valid = false;
        if (userCancelled) {
            result = 4;
        } else {
            boolean keyExists = LicenseFile
                    .exists(AppUtils.resolveLicensePath());
            if (!keyExists) {
                result = 1;
            } else {
                String licenseData = "";
                // A read failure leaves licenseData empty, and that empty text still goes to
                // isValid.
                try {
                    licenseData = LicenseFile.read(AppUtils.resolveLicensePath());
                } catch (Exception ex) {
                }
                valid = LicenseFile.isValid(licenseData, validateFlag);
                if (!valid) {
                    result = 2;
                } else if (LicenseFile.isExpired(licenseData)) {
                    result = 3;
                } else if (LicenseFile.isRevoked(licenseData)) {
                    result = 7;
                } else
                    return true;
            }
        }

        // For every failure code the outcome is whatever the dialog returns, or false when no
        // dialog is wanted.
        return (showDialog) ? LicenseDialog.show(result) : false;
    }

    public static int getPropertyFlag() {
        // Any non-empty value gives 1; an unset property yields null and the equals call throws.
        return (System.getProperty(strings[1]).equals("")) ? 0 : 1;
    }

    public static boolean isMac() {
        // Prefix match on the lowercased property value, so case in the reported name does not
        // matter.
        return System.getProperty(strings[85]).toLowerCase().startsWith(strings[86]);
    }

    public static boolean isSystemLookAndFeel() {
        // True only when isMac holds and the installed look-and-feel class is exactly the system
        // one.
        return isMac() && UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName());
    }

    static String readLocaleFile() {
        String language = "";
        // At most 80 characters are read, in a single read call.
        char[] txt = new char[80];
        int cnt;
        try (FileReader fin = new FileReader(strings[2])) {
            cnt = fin.read(txt);
        } catch (Exception e) {
            return language;
        }
        // read returns -1 for an empty file; clamping to 0 turns that into an empty string, and
        // trim drops surrounding whitespace such as a trailing newline.
        language = new String(txt, 0, Math.max(cnt, 0)).trim();

        return language;
    }

    static void initLookAndFeel() {
        // This property is set before any look-and-feel or locale work, whichever branch runs.
        System.setProperty(strings[63], strings[69]);

        if (getPropertyFlag() == 0) {
            try {
                // If setting the look-and-feel throws, the locale file is never read and the
                // default locale stays as it was.
                UIManager.setLookAndFeel(SPVFrame.getLookAndFeelName());

                String language = readLocaleFile();

                if (language.compareTo(strings[65]) == 0) {
                    Locale.setDefault(Locales.BASE);
                } else if (language.compareTo(strings[68]) == 0) {
                    Locale.setDefault(Locales.PRIMARY);
                } else if (language.compareTo(strings[62]) == 0) {
                    Locale.setDefault(Locales.SECONDARY);
                } else if (language.compareTo(strings[64]) == 0) {
                    Locale.setDefault(Locales.TERTIARY);
                } else
                    Locale.setDefault(Locale.getDefault());
            } catch (Exception e) {
                ErrorLogger.error(e.getMessage());
            }
        } else {
            // The non-zero flag branch changes only the scale; look-and-feel and locale are left
            // untouched.
            setScale(1.20f);
        }
        // The supported list is filled in both branches, after the locale choice.
        locales.add(Locales.PRIMARY_ALT);
        locales.add(Locales.PRIMARY);
        locales.add(Locales.PRIMARY_REGIONAL);
        locales.add(Locales.SECONDARY);
        locales.add(Locales.SECONDARY_ALT);
        locales.add(Locales.TERTIARY);
        if (isMac()) {
            System.setProperty(strings[67], strings[66]);
        }
    }

    public static boolean isSupportedLocale() {
        Locale loc = Locale.getDefault();
        return locales.contains(loc);
    }

    static void applyFonts(SPVFrame frame) {
        Locale loc = Locale.getDefault();
        // Every candidate font reuses the size of the font currently stored under strings[28]; a
        // missing entry there makes getSize throw.
        Font defaultFont = (Font) UIManager.get(strings[28]);
        try {
            AppUtils.font = new Font(strings[11], Font.PLAIN, defaultFont.getSize());
        } catch (Exception e) {
            AppUtils.font = new Font(strings[7], Font.PLAIN, defaultFont.getSize());
        }
        GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Family names are compared in their US-locale form, so candidates must be given in those
        // names.
        String[] fonts = genv.getAvailableFontFamilyNames(Locale.US);

        String[] altFonts = new String[]{strings[11], strings[7]};
        // Each script group keeps strings[11] first and then adds its own fallbacks.
        if (loc.equals(Locales.SCRIPT_FIRST) || loc.equals(Locales.SCRIPT_FIRST_ALT)) {
            altFonts = new String[]{strings[11], strings[23], strings[36], strings[19]};
        } else if (loc.equals(Locales.SCRIPT_SECOND) || loc.equals(Locales.SCRIPT_SECOND_ALT) || loc.equals(Locales.SCRIPT_SECOND_REGIONAL)) {
            altFonts = new String[]{strings[11], strings[40], strings[30], strings[37]};
        } else if (loc.equals(Locales.SCRIPT_THIRD) || loc.equals(Locales.SCRIPT_THIRD_ALT)) {
            altFonts = new String[]{strings[11], strings[15], strings[33], strings[54]};
        } else if (loc.equals(Locales.SCRIPT_FOURTH) || loc.equals(Locales.SCRIPT_FOURTH_ALT)) {
            altFonts = new String[]{strings[11], strings[47], strings[45], strings[27]};
        }

        int fontIdx = -1;
        // The first candidate installed on the system wins; if none is found the font built above
        // is kept.
        for (String fmName : altFonts) {
            fontIdx = Messages.indexOf(fonts, fmName);
            if (fontIdx > -1) {
                AppUtils.font = new Font(fmName, Font.PLAIN, defaultFont.getSize());
                break;
            }
        }

        // The same font goes under 39 UIManager keys, including strings[28], so a later call reads
        // its base size from the font set here.
        UIManager.put(strings[46], AppUtils.font);
        UIManager.put(strings[35], AppUtils.font);
        UIManager.put(strings[48], AppUtils.font);
        UIManager.put(strings[28], AppUtils.font);
        UIManager.put(strings[5], AppUtils.font);
        UIManager.put(strings[20], AppUtils.font);
        UIManager.put(strings[52], AppUtils.font);
        UIManager.put(strings[6], AppUtils.font);
        UIManager.put(strings[38], AppUtils.font);
        UIManager.put(strings[21], AppUtils.font);
        UIManager.put(strings[29], AppUtils.font);
        UIManager.put(strings[41], AppUtils.font);
        UIManager.put(strings[10], AppUtils.font);
        UIManager.put(strings[31], AppUtils.font);
        UIManager.put(strings[8], AppUtils.font);
        UIManager.put(strings[34], AppUtils.font);
        UIManager.put(strings[50], AppUtils.font);
        UIManager.put(strings[51], AppUtils.font);
        UIManager.put(strings[32], AppUtils.font);
        UIManager.put(strings[43], AppUtils.font);
        UIManager.put(strings[18], AppUtils.font);
        UIManager.put(strings[26], AppUtils.font);
        UIManager.put(strings[25], AppUtils.font);
        UIManager.put(strings[4], AppUtils.font);
        UIManager.put(strings[55], AppUtils.font);
        UIManager.put(strings[53], AppUtils.font);
        UIManager.put(strings[22], AppUtils.font);
        UIManager.put(strings[17], AppUtils.font);
        UIManager.put(strings[49], AppUtils.font);
        UIManager.put(strings[14], AppUtils.font);
        UIManager.put(strings[24], AppUtils.font);
        UIManager.put(strings[12], AppUtils.font);
        UIManager.put(strings[39], AppUtils.font);
        UIManager.put(strings[44], AppUtils.font);
        UIManager.put(strings[3], AppUtils.font);
        UIManager.put(strings[9], AppUtils.font);
        UIManager.put(strings[42], AppUtils.font);
        UIManager.put(strings[13], AppUtils.font);
        UIManager.put(strings[16], AppUtils.font);

        // The chosen family name is also handed to ViewSettings so other views can use it.
        frame.setFont(AppUtils.font);
        com.brabeza.ViewSettings.setFontName(AppUtils.font.getName());
    }

    public static Font getFont() {
        return AppUtils.font;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static void setVerbose(final boolean value) {
        AppUtils.verbose = value;
        // Announces the new state at INFO level with one of two messages picked by value.
        ErrorLogger.report(ErrorLogger.INFO,
                (value) ? strings[88] : strings[89]);
    }

    public static boolean showConfirm(final String message, final String title) {
        final int result = JOptionPane.showOptionDialog(SPVFrame.mainFrame,
                message, title, JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, null, null);

        // Only the first option (YES) counts as confirmation; No or closing the dialog, which
        // gives -1, returns false.
        return (result == 0);
    }

    public static Image getIconImage() {
        // The icon path is the application directory plus the file name in strings[78].
        return (new ImageIcon(getAppDir() + strings[78])).getImage();
    }

    // Only one-character constants are flipped here; longer ones pass through unchanged.
    private static char[] decodeChars(String encoded) {
        // The returned array is changed in place by decodeString, so each call gets its own copy
        // from toCharArray.
        char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 0x34);
        }
        return chars;
    }

    // Rolling XOR decoder with a five-character key.
    private static String decodeString(char[] data) {
        char[] keys = {'`', ':', 'D', 'H', '4'};
        for (int i = 0; i < data.length; i++) {
            // i % 5 cycles through the key, so character 5 uses the same key character as
            // character 0.
            data[i] = (char)(data[i] ^ keys[i % 5]);
        }
        // intern returns the pooled instance, so equal constants share one String object.
        return new String(data).intern();
    }
}
