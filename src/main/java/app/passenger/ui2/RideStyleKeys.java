package app.passenger.ui2;

/**
 * Each style is a composable lambda under its own fixed integer key; keys must stay distinct
 * between entries.
 */
public abstract class RideStyleKeys {
    public static final i0.b_2 titleStyle = new i0.b_2(35247541, PassengerScreenContent.titleStyleContent, false);
    public static final i0.b_2 subtitleStyle = new i0.b_2(-13203056, PassengerScreenContent.subtitleStyleContent, false);
    public static final i0.b_2 bodyStyle = new i0.b_2(109726166, ComposeBlock2.bodyStyleContent, false);
    public static final i0.b_2 captionStyle = new i0.b_2(-1938472261, ComposeBlock2.captionStyleContent, false);
    public static final i0.b_2 labelStyle = new i0.b_2(-1938636355, ComposeBlock2.labelStyleContent, false);
    public static final i0.b_2 buttonStyle = new i0.b_2(1293050378, ComposeBlock2.buttonStyleContent, false);
    public static final i0.b_2 hintStyle = new i0.b_2(-1072290333, PassengerScreenContent.hintStyleContent, false);
}
