package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids, as the data-binding compiler generates them: the ids of the mappers' name
 * tables (DataBinderMapperImpl.BindingNames).
 */
public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int dialogViewModel = 2;
  public static final int employeeName = 3;
  public static final int isInExpandedState = 4;
  public static final int logoImageScaleType = 5;
  public static final int marginEndValue = 6;
  public static final int paddingEndValue = 7;
  public static final int percentage = 8;
  public static final int smallVerticalPadding = 9;
  public static final int title = 10;
  public static final int valueColor = 11;
  public static final int valueIcon = 12;
  public static final int viewModel = 13;
}
