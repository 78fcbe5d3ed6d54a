/*
 * Merges the refresh and load-more callbacks into one listener type.
 */
package app.refresh.listener;

public interface RefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {

}
