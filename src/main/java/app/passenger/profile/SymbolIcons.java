package app.passenger.profile;

import java.util.ArrayList;

import app.ride2.CueTrack;
import app.storage.CardAlignmentHelper;
import app.icons.CardAlignment;
import components.ClockUtils;
import graphics.Color2;
import graphics.SolidColorBrush;
import icons.IconSource;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import strings.AppStrings;
import tasks.TaskAwaiter;
import vector.ArcTo;
import vector.EmptyPathList;
import vector.ImageVectorBuilder;
import vector.Painter;
import app.components.ButtonUi;
import widgets.LocaleStrings;

/**
 * Lookup table from symbol names to the vector painters drawn for them. Several names share one
 * painter source, so a single glyph can stand for a filled and an outline name alike. Icons are
 * built once when the class is first loaded.
 */
public abstract class SymbolIcons {

    // Maps symbol names to the vector icons drawn for them.
    public static final Object icons;

    static {
        // The filled and outline car names resolve to the same car painter, so "fill" in a name
        // does not change the glyph drawn.
        Painter carFill = CardAlignmentHelper.carIcon();
        Pair pair = new Pair("car.fill", carFill);
        Painter car = CardAlignmentHelper.carIcon();
        Pair pair2 = new Pair("car", car);
        Painter car2Fill = CardAlignmentHelper.carIcon();
        Pair pair3 = new Pair("car.2.fill", car2Fill);
        Painter busFill = AppStrings.busIcon();
        Pair pair4 = new Pair("bus.fill", busFill);
        Painter bus = AppStrings.busIcon();
        Pair pair5 = new Pair("bus", bus);
        Painter bicycle = ButtonUi.bicycleIcon();
        Pair pair6 = new Pair("bicycle", bicycle);
        // "figure.wave" reuses the bicycle painter, not a figure glyph; changing the bicycle icon
        // changes both names.
        Painter figureWave = ButtonUi.bicycleIcon();
        Pair pair7 = new Pair("figure.wave", figureWave);
        Painter airplane = AppStrings.airplaneIcon();
        Pair pair8 = new Pair("airplane", airplane);
        Painter airplaneDeparture = ClockUtils.departureIcon();
        Pair pair9 = new Pair("airplane.departure", airplaneDeparture);
        // Arrival reuses the plain airplane painter, while departure has its own painter.
        Painter airplaneArrival = AppStrings.airplaneIcon();
        Pair pair10 = new Pair("airplane.arrival", airplaneArrival);
        Painter vanFill = ButtonUi.vanIcon();
        Pair pair11 = new Pair("van.fill", vanFill);
        Painter shippingBoxFill = ClockUtils.shippingBoxIcon();
        Pair pair12 = new Pair("shippingbox.fill", shippingBoxFill);
        Painter shippingBox = ClockUtils.shippingBoxIcon();
        Pair pair13 = new Pair("shippingbox", shippingBox);
        Painter boxTruckFill = CardAlignmentHelper.truckIcon();
        Pair pair14 = new Pair("box.truck.fill", boxTruckFill);
        Painter truckBoxFill = CardAlignmentHelper.truckIcon();
        Pair pair15 = new Pair("truck.box.fill", truckBoxFill);
        // The four-way arrows name is drawn with the hammer painter, the same one "hammer.fill"
        // uses below.
        Painter arrows = IconSource.hammerIcon();
        Pair pair16 = new Pair("arrow.up.and.down.and.arrow.left.and.right", arrows);
        Painter wrenchScrewdriverFill = CardAlignment.wrenchIcon();
        Pair pair17 = new Pair("wrench.and.screwdriver.fill", wrenchScrewdriverFill);
        Painter wrenchScrewdriver = CardAlignment.wrenchIcon();
        Pair pair18 = new Pair("wrench.and.screwdriver", wrenchScrewdriver);
        Painter wrenchFill = CardAlignment.wrenchIcon();
        Pair pair19 = new Pair("wrench.fill", wrenchFill);
        Painter hammerFill = IconSource.hammerIcon();
        Pair pair20 = new Pair("hammer.fill", hammerFill);
        // Each inline icon below is built once and cached in its holder field.
        Painter painter = ButtonUi.snowflakeIcon;
        // Null means this glyph has not been built yet. Building it once and storing it in the
        // shared field lets later readers of the field reuse the same painter instead of
        // rebuilding the path.
        if (painter == null) {
            // The first pair of values is the default size and the second the viewport, both 24
            // units, so path coordinates map one to one onto the icon box.
            ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.AcUnit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path = EmptyPathList.EMPTY;
            SolidColorBrush solidColor = new SolidColorBrush(Color2.DEFAULT);
            // Commands are appended in order, and absolute and relative steps depend on the
            // current point. Reordering, dropping or switching a relative call for an absolute one
            // moves every later segment.
            CueTrack pathBuilder = new CueTrack(2);
            pathBuilder.addLineTo(22.0f, 11.0f);
            pathBuilder.addVerticalLineTo(-4.17f);
            pathBuilder.addRelativeMoveTo(3.24f, -3.24f);
            pathBuilder.addRelativeMoveTo(-1.41f, -1.42f);
            pathBuilder.addMoveTo(15.0f, 11.0f);
            pathBuilder.addVerticalLineTo(-2.0f);
            pathBuilder.addRelativeHorizontalLineTo(9.0f);
            pathBuilder.addRelativeMoveTo(4.66f, -4.66f);
            pathBuilder.addRelativeMoveTo(-1.42f, -1.41f);
            pathBuilder.addMoveTo(13.0f, 6.17f);
            pathBuilder.addRelativeHorizontalLineTo(2.0f);
            pathBuilder.addVerticalLineTo(-2.0f);
            pathBuilder.addRelativeVerticalLineTo(4.17f);
            pathBuilder.addMoveTo(7.76f, 2.93f);
            pathBuilder.addMoveTo(6.34f, 4.34f);
            pathBuilder.addMoveTo(11.0f, 9.0f);
            pathBuilder.addRelativeVerticalLineTo(2.0f);
            pathBuilder.addHorizontalLineTo(9.0f);
            pathBuilder.addMoveTo(4.34f, 6.34f);
            pathBuilder.addMoveTo(2.93f, 7.76f);
            pathBuilder.addMoveTo(6.17f, 11.0f);
            pathBuilder.addHorizontalLineTo(2.0f);
            pathBuilder.addRelativeVerticalLineTo(2.0f);
            pathBuilder.addVerticalLineTo(4.17f);
            pathBuilder.addRelativeMoveTo(-3.24f, 3.24f);
            pathBuilder.addRelativeMoveTo(1.41f, 1.42f);
            pathBuilder.addMoveTo(9.0f, 13.0f);
            pathBuilder.addVerticalLineTo(2.0f);
            pathBuilder.addRelativeVerticalLineTo(2.0f);
            pathBuilder.addRelativeMoveTo(-4.66f, 4.66f);
            pathBuilder.addRelativeMoveTo(1.42f, 1.41f);
            pathBuilder.addMoveTo(11.0f, 17.83f);
            pathBuilder.addRelativeHorizontalLineTo(22.0f);
            pathBuilder.addVerticalLineTo(2.0f);
            pathBuilder.addRelativeVerticalLineTo(-4.17f);
            pathBuilder.addRelativeMoveTo(3.24f, 3.24f);
            pathBuilder.addRelativeMoveTo(1.42f, -1.41f);
            pathBuilder.addMoveTo(13.0f, 15.0f);
            pathBuilder.addRelativeVerticalLineTo(-2.0f);
            pathBuilder.addVerticalLineTo(2.0f);
            pathBuilder.addRelativeMoveTo(4.66f, 4.66f);
            pathBuilder.addRelativeMoveTo(1.41f, -1.42f);
            pathBuilder.addMoveTo(17.83f, 13.0f);
            pathBuilder.addHorizontalLineTo(22.0f);
            // Closing ends the last subpath so the fill covers a shut outline.
            pathBuilder.addClose();
            ImageVectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
            painter = vectorBuilder.build();
            // Storing the painter in the shared field makes the null check above skip the build
            // next time.
            ButtonUi.snowflakeIcon = painter;
        }
        Pair pair22 = new Pair("snowflake", painter);
        Painter painter2 = IconSource.apartmentIcon;
        // Same lazy build-and-cache pattern as the snowflake, for the apartment glyph behind
        // "building.2.fill".
        if (painter2 == null) {
            ImageVectorBuilder vectorBuilder2 = new ImageVectorBuilder("Filled.Apartment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path2 = EmptyPathList.EMPTY;
            SolidColorBrush solidColor2 = new SolidColorBrush(Color2.DEFAULT);
            CueTrack pathBuilder2 = new CueTrack(2);
            // Each block that ends in a close call is one separate filled subpath. Moving commands
            // across a close call would join or split those shapes.
            pathBuilder2.addLineTo(17.0f, 11.0f);
            pathBuilder2.addRelativeHorizontalLineTo(3.0f);
            pathBuilder2.addHorizontalLineTo(7.0f);
            pathBuilder2.addRelativeVerticalLineTo(4.0f);
            pathBuilder2.addHorizontalLineTo(3.0f);
            pathBuilder2.addRelativeVerticalLineTo(14.0f);
            pathBuilder2.addVerticalLineTo(8.0f);
            pathBuilder2.addRelativeVerticalLineTo(-4.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeVerticalLineTo(4.0f);
            pathBuilder2.addVerticalLineTo(8.0f);
            pathBuilder2.addRelativeHorizontalLineTo(11.0f);
            pathBuilder2.addHorizontalLineTo(17.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(7.0f, 19.0f);
            pathBuilder2.addHorizontalLineTo(5.0f);
            pathBuilder2.addRelativeVerticalLineTo(-2.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(19.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(7.0f, 15.0f);
            pathBuilder2.addHorizontalLineTo(5.0f);
            pathBuilder2.addRelativeVerticalLineTo(-2.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(15.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(7.0f, 11.0f);
            pathBuilder2.addHorizontalLineTo(5.0f);
            pathBuilder2.addRelativeHorizontalLineTo(9.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(11.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(11.0f, 15.0f);
            pathBuilder2.addHorizontalLineTo(9.0f);
            pathBuilder2.addRelativeVerticalLineTo(-2.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(15.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(11.0f, 11.0f);
            pathBuilder2.addHorizontalLineTo(9.0f);
            pathBuilder2.addRelativeHorizontalLineTo(9.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(11.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(11.0f, 7.0f);
            pathBuilder2.addHorizontalLineTo(9.0f);
            pathBuilder2.addRelativeHorizontalLineTo(5.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(7.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(15.0f, 15.0f);
            pathBuilder2.addVerticalLineTo(-2.0f);
            pathBuilder2.addRelativeVerticalLineTo(-2.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(15.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(15.0f, 11.0f);
            pathBuilder2.addVerticalLineTo(-2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(9.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(11.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(15.0f, 7.0f);
            pathBuilder2.addVerticalLineTo(-2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(5.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(7.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(19.0f, 19.0f);
            pathBuilder2.addVerticalLineTo(-2.0f);
            pathBuilder2.addRelativeVerticalLineTo(-2.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(19.0f);
            pathBuilder2.addClose();
            pathBuilder2.addLineTo(19.0f, 15.0f);
            pathBuilder2.addVerticalLineTo(-2.0f);
            pathBuilder2.addRelativeVerticalLineTo(-2.0f);
            pathBuilder2.addVerticalLineTo(2.0f);
            pathBuilder2.addRelativeHorizontalLineTo(15.0f);
            pathBuilder2.addClose();
            ImageVectorBuilder.addPath(vectorBuilder2, pathBuilder2.nodes, solidColor2);
            painter2 = vectorBuilder2.build();
            IconSource.apartmentIcon = painter2;
        }
        Pair pair23 = new Pair("building.2.fill", painter2);
        Painter personFill = CardAlignmentHelper.personIcon();
        Pair pair24 = new Pair("person.fill", personFill);
        Painter personCircleFill = CardAlignmentHelper.personIcon();
        Pair pair25 = new Pair("person.circle.fill", personCircleFill);
        Painter person2Fill = ButtonUi.groupIcon();
        Pair pair26 = new Pair("person.2.fill", person2Fill);
        Painter walletPassFill = CardAlignment.walletIcon();
        Pair pair27 = new Pair("wallet.pass.fill", walletPassFill);
        Painter walletPass = CardAlignment.walletIcon();
        Pair pair28 = new Pair("wallet.pass", walletPass);
        Painter creditCardFill = ClockUtils.creditCardIcon();
        Pair pair29 = new Pair("creditcard.fill", creditCardFill);
        Painter creditCard = ClockUtils.creditCardIcon();
        Pair pair30 = new Pair("creditcard", creditCard);
        Painter banknoteFill = android.support.v4.media.session.b_2.p();
        Pair pair31 = new Pair("banknote.fill", banknoteFill);
        Painter banknote = android.support.v4.media.session.b_2.p();
        Pair pair32 = new Pair("banknote", banknote);
        Painter dollarSignCircleFill = android.support.v4.media.session.b_2.p();
        Pair pair33 = new Pair("dollarsign.circle.fill", dollarSignCircleFill);
        Painter giftFill = ButtonUi.giftIcon();
        Pair pair34 = new Pair("gift.fill", giftFill);
        Painter plus = CardAlignmentHelper.plusIcon();
        Pair pair35 = new Pair("plus", plus);
        Painter plusCircleFill = CardAlignmentHelper.plusIcon();
        Pair pair36 = new Pair("plus.circle.fill", plusCircleFill);
        Painter arrowLeftRight = AppStrings.swapIcon();
        Pair pair37 = new Pair("arrow.left.arrow.right", arrowLeftRight);
        Painter painter3 = AppStrings.undoIcon;
        // Same lazy build-and-cache pattern, for the undo glyph used by the u-turn name.
        if (painter3 == null) {
            ImageVectorBuilder vectorBuilder3 = new ImageVectorBuilder("Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path3 = EmptyPathList.EMPTY;
            SolidColorBrush solidColor3 = new SolidColorBrush(Color2.DEFAULT);
            // This path starts from an explicit start point, 12.5, 8.0, instead of the empty
            // builder the other glyphs use.
            CueTrack cueTrackStartPath = LocaleStrings.startPath(12.5f, 8.0f);
            cueTrackStartPath.addCubicTo(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
            cueTrackStartPath.addMoveTo(2.0f, 7.0f);
            cueTrackStartPath.addRelativeVerticalLineTo(9.0f);
            cueTrackStartPath.addVerticalLineTo(9.0f);
            cueTrackStartPath.addRelativeMoveTo(-3.62f, -3.62f);
            cueTrackStartPath.addCubicTo(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
            cueTrackStartPath.addCubicTo(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
            cueTrackStartPath.addRelativeMoveTo(2.37f, -0.78f);
            // Relative cubic offsets are added to the current point, so the later end values only
            // work from where the earlier steps leave off.
            cueTrackStartPath.addRelativeCubicTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
            cueTrackStartPath.addClose();
            ImageVectorBuilder.addPath(vectorBuilder3, cueTrackStartPath.nodes, solidColor3);
            painter3 = vectorBuilder3.build();
            AppStrings.undoIcon = painter3;
        }
        Pair pair38 = new Pair("arrow.uturn.backward.circle.fill", painter3);
        Painter painterPlace = TaskAwaiter.place();
        Pair pair39 = new Pair("mappin", painterPlace);
        Painter painterPlace2 = TaskAwaiter.place();
        Pair pair40 = new Pair("mappin.circle.fill", painterPlace2);
        Painter phoneFill = AppStrings.phoneIcon();
        Pair pair41 = new Pair("phone.fill", phoneFill);
        Painter painter4 = CardAlignment.listIcon;
        // Same lazy build-and-cache pattern, for the list glyph behind "list.bullet.rectangle".
        if (painter4 == null) {
            // The true argument, unlike the false the other glyphs pass, marks this icon for
            // mirroring in right-to-left layouts.
            ImageVectorBuilder vectorBuilder4 = new ImageVectorBuilder("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
            EmptyList path4 = EmptyPathList.EMPTY;
            SolidColorBrush solidColor4 = new SolidColorBrush(Color2.DEFAULT);
            CueTrack pathBuilder3 = new CueTrack(2);
            pathBuilder3.addLineTo(3.0f, 13.0f);
            pathBuilder3.addVerticalLineTo(2.0f);
            pathBuilder3.addRelativeVerticalLineTo(-2.0f);
            pathBuilder3.addMoveTo(3.0f, 11.0f);
            pathBuilder3.addRelativeVerticalLineTo(2.0f);
            pathBuilder3.addClose();
            pathBuilder3.addLineTo(3.0f, 17.0f);
            pathBuilder3.addVerticalLineTo(2.0f);
            pathBuilder3.addRelativeVerticalLineTo(-2.0f);
            pathBuilder3.addMoveTo(3.0f, 15.0f);
            pathBuilder3.addRelativeVerticalLineTo(2.0f);
            pathBuilder3.addClose();
            pathBuilder3.addLineTo(3.0f, 9.0f);
            pathBuilder3.addVerticalLineTo(2.0f);
            pathBuilder3.addMoveTo(5.0f, 7.0f);
            pathBuilder3.addMoveTo(3.0f, 7.0f);
            pathBuilder3.addRelativeVerticalLineTo(2.0f);
            pathBuilder3.addClose();
            pathBuilder3.addLineTo(7.0f, 13.0f);
            pathBuilder3.addVerticalLineTo(14.0f);
            pathBuilder3.addRelativeVerticalLineTo(-2.0f);
            pathBuilder3.addMoveTo(7.0f, 11.0f);
            pathBuilder3.addRelativeVerticalLineTo(2.0f);
            pathBuilder3.addClose();
            pathBuilder3.addLineTo(7.0f, 17.0f);
            pathBuilder3.addVerticalLineTo(14.0f);
            pathBuilder3.addRelativeVerticalLineTo(-2.0f);
            pathBuilder3.addMoveTo(7.0f, 15.0f);
            pathBuilder3.addRelativeVerticalLineTo(2.0f);
            pathBuilder3.addClose();
            pathBuilder3.addLineTo(7.0f, 7.0f);
            pathBuilder3.addRelativeVerticalLineTo(2.0f);
            pathBuilder3.addVerticalLineTo(14.0f);
            pathBuilder3.addMoveTo(21.0f, 7.0f);
            pathBuilder3.addMoveTo(7.0f, 7.0f);
            pathBuilder3.addClose();
            ImageVectorBuilder.addPath(vectorBuilder4, pathBuilder3.nodes, solidColor4);
            painter4 = vectorBuilder4.build();
            CardAlignment.listIcon = painter4;
        }
        Pair pair42 = new Pair("list.bullet.rectangle", painter4);
        Painter painter5 = IconSource.gaugeIcon;
        // Same lazy build-and-cache pattern, for the speed glyph used by the gauge name.
        if (painter5 == null) {
            ImageVectorBuilder vectorBuilder5 = new ImageVectorBuilder("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path5 = EmptyPathList.EMPTY;
            SolidColorBrush solidColor5 = new SolidColorBrush(Color2.DEFAULT);
            CueTrack pathBuilder4 = new CueTrack(2);
            pathBuilder4.addLineTo(20.38f, 8.57f);
            pathBuilder4.addRelativeMoveTo(-1.23f, 1.85f);
            pathBuilder4.addArc(8.0f, 8.0f, -0.22f, 7.58f, true);
            pathBuilder4.addMoveTo(5.07f, 18.0f);
            // This is the builder's own node list, so arcs added straight to it and calls made
            // through the builder land in one sequence, in call order.
            ArrayList nodes = pathBuilder4.nodes;
            // Full arc form: radii, rotation, the large-arc and sweep flags, then the absolute end
            // point.
            nodes.add(new ArcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f));
            pathBuilder4.addRelativeMoveTo(1.85f, -1.23f);
            nodes.add(new ArcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f));
            pathBuilder4.addArc(2.0f, 2.0f, 1.72f, 1.0f, false);
            pathBuilder4.addVerticalLineTo(13.85f);
            pathBuilder4.addArc(2.0f, 2.0f, 1.74f, -1.0f, false);
            pathBuilder4.addArc(10.0f, 10.0f, -0.27f, -10.44f, false);
            pathBuilder4.addClose();
            pathBuilder4.addLineTo(10.59f, 15.41f);
            pathBuilder4.addArc(2.0f, 2.0f, 2.83f, 0.0f, false);
            pathBuilder4.addRelativeMoveTo(5.66f, -8.49f);
            pathBuilder4.addRelativeMoveTo(-8.49f, 5.66f);
            pathBuilder4.addArc(2.0f, 2.0f, 0.0f, 2.83f, false);
            pathBuilder4.addClose();
            // Uses the shared node list taken above, which holds every command, including the arcs
            // added directly.
            ImageVectorBuilder.addPath(vectorBuilder5, nodes, solidColor5);
            painter5 = vectorBuilder5.build();
            IconSource.gaugeIcon = painter5;
        }
        Pair pair43 = new Pair("gauge.with.needle", painter5);
        Painter warningFill = CardAlignment.warningIcon();
        Pair pair44 = new Pair("exclamationmark.triangle.fill", warningFill);
        // Only these pairs reach the map, so a pair built above but left out of this array is
        // never looked up. If two pairs share a key, the one listed later would replace the
        // earlier.
        Pair[] pairArr = {pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36, pair37, pair38, pair39, pair40, pair41, pair42, pair43, pair44};
        icons = MapsKt.mapOf(pairArr);
    }
}
