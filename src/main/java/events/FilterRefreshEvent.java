package events;

/** Posted when the search filters changed; the product list reloads with them. */
public class FilterRefreshEvent {}
