// Stand-in for the EJS library's LocaleItem: the default locale or one for an ISO language code.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String keyword;

  private LocaleItem(final String _keyword) {
    keyword = _keyword;
  }

  /** "_default_" is the default item; an ISO language code gives an item for it; else null. */
  public static LocaleItem getLocaleItem(final String _keyword) {
    if(DEFAULT.equals(_keyword)) return new LocaleItem(DEFAULT);
    if(_keyword != null && Arrays.asList(Locale.getISOLanguages()).contains(_keyword.trim().toLowerCase())) {
      return new LocaleItem(_keyword.trim().toLowerCase());
    }
    return null;
  }

  public boolean isDefaultItem() {
    return DEFAULT.equals(keyword);
  }

  public boolean equals(final Object _other) {
    return _other instanceof LocaleItem && ((LocaleItem) _other).keyword.equals(keyword);
  }

  public int hashCode() {
    return keyword.hashCode();
  }
}
