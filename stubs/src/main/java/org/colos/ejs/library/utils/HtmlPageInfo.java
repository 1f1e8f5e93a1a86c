// Stand-in for the EJS library's HtmlPageInfo: a page's locale, title and file.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String fileName;

  public HtmlPageInfo(final LocaleItem _localeItem, final String _title, final String _fileName) {
    localeItem = _localeItem;
    title = _title;
    fileName = _fileName;
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  public String getTitle() {
    return title;
  }

  public String getFileName() {
    return fileName;
  }
}
