/*
 * Fills a table indexed by J_2 ordinal, sized to every J_2 constant, with case numbers 1 to 7 for
 * the seven listed constants, so a switch on a J_2 value can look up its ordinal here. Unlisted
 * constants keep 0.
 */
package firestore.watch;

import com.google.protobuf.J_2;

public abstract class MethodTypeSwitchMapE {
  // Ordinal lookup table for switches over J_2.
  public static final int[] $SwitchMap$com$google$protobuf$J_2 = new int[J_2.values().length];

  static {
    // Each store has its own try, so a constant absent from J_2 at run time just leaves its slot
    // at 0 instead of failing class initialization.
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$com$google$protobuf$J_2[J_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
  }
}
