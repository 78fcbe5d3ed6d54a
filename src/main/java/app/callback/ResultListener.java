/*
 * Callback interface that hands one ResultItem to its implementer per call.
 */
package app.callback;

import model.ResultItem;

public interface ResultListener {
  public void onResult(ResultItem resultItem);
}
