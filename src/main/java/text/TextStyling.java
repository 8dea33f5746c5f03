package text;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Readable name the callers give ui-text's TextStyle: copyOf is copy-p1EtxEg$default, which R8
 * cut down to the arguments its callers pass and the default mask. Its JVM name is not a Java
 * name, so it is looked up by that name.
 */
public final class TextStyling {
    private static final MethodHandle COPY;

    static {
        try {
            COPY = MethodHandles.lookup().findStatic(TextStyle.class, "copy-p1EtxEg$default", MethodType.methodType(TextStyle.class, new Class<?>[] {
                TextStyle.class, long.class, long.class, FontWeight.class, FontStyle.class, FontSynthesis.class, FontFamily.class, String.class, long.class, BaselineShift.class, TextGeometricTransform.class, LocaleList.class,
                long.class, TextDecoration.class, Shadow.class, DrawStyle.class, int.class, int.class, long.class, TextIndent.class, PlatformTextStyle.class, LineHeightStyle.class, int.class, int.class, TextMotion.class, int.class, Object.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static TextStyle copyOf(TextStyle style, long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, long letterSpacing, int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformTextStyle platformStyle, int defaults) throws Throwable {
        return (TextStyle) COPY.invokeExact(style, color, fontSize, fontWeight, fontStyle, (FontSynthesis) null, (FontFamily) null, (String) null, letterSpacing, (BaselineShift) null, (TextGeometricTransform) null, (LocaleList) null,
                0L, (TextDecoration) null, (Shadow) null, (DrawStyle) null, textAlign, textDirection, lineHeight, textIndent, platformStyle, (LineHeightStyle) null, 0, 0, (TextMotion) null, defaults, (Object) null);
    }
}
