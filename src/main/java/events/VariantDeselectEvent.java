package events;

/** Posted when the product screen's variant selection was cleared. */
public class VariantDeselectEvent {}
