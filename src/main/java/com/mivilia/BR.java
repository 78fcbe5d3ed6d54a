package com.mivilia;

/** Shaped like the generated BR: the binding variable ids that the mappers list. */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int jianhuren = 2;

  public static final int status = 3;
}
