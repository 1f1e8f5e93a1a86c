// Stand-in for the EJS library's TranslatorUtil: the translation tool, which the stand-in does not have.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
