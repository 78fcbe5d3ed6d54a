/*
 * Callback delivering a TextItem with its type string, typed label and value index.
 */
package app.callback;

import model.TextItem;

public interface ValueCallback<T> {
  public void onValue(TextItem<T> textItem, String type, T label,
                      int valueIndex);
}
