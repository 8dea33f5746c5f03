/*
 * Builds a map from 43 dotted symbol names to ImageVector icons, once, when the class is
 * initialized, and publishes it in the icons field. Most entries call icon getters in other
 * classes, and several names share a getter, so car, car.fill and car.2.fill all come from
 * carIcon. Five vectors, for snowflake, building.2.fill, arrow.uturn.backward.circle.fill,
 * list.bullet.rectangle and gauge.with.needle, are drawn here with PathBuilder only when their
 * holder field in another class is still null. Each result is written back to that field, and all
 * pairs are then collected into one array and handed to mapOf.
 */
package app.passenger.profile;

import java.util.List;

import androidx.compose.ui.graphics.vector.PathBuilder;
import app.storage.CardAlignmentHelper;
import app.icons.CardAlignment;
import components.ClockUtils;
import t0.s_2;
import androidx.compose.ui.graphics.SolidColor;
import icons.IconSource;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import strings.AppStrings;
import tasks.TaskAwaiter;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import t0.P_2Kt;
import z0.e_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.components.ButtonUi;
import ui.ComposeHelpers;

public abstract class SymbolIcons {

    // Maps symbol names to the vector icons drawn for them.
    public static final Object icons;

    static {
        // Each vehicle name calls a getter directly; the plain, .fill and .2.fill car names all
        // use the same one, as do bus.fill and bus.
        ImageVector carFill = CardAlignmentHelper.carIcon();
        Pair pair = new Pair("car.fill", carFill);
        ImageVector car = CardAlignmentHelper.carIcon();
        Pair pair2 = new Pair("car", car);
        ImageVector car2Fill = CardAlignmentHelper.carIcon();
        Pair pair3 = new Pair("car.2.fill", car2Fill);
        ImageVector busFill = AppStrings.busIcon();
        Pair pair4 = new Pair("bus.fill", busFill);
        ImageVector bus = AppStrings.busIcon();
        Pair pair5 = new Pair("bus", bus);
        ImageVector bicycle = ButtonUi.bicycleIcon();
        Pair pair6 = new Pair("bicycle", bicycle);
        // figure.wave is paired with the same bicycleIcon getter as bicycle.
        ImageVector figureWave = ButtonUi.bicycleIcon();
        Pair pair7 = new Pair("figure.wave", figureWave);
        ImageVector airplane = AppStrings.airplaneIcon();
        Pair pair8 = new Pair("airplane", airplane);
        // Only the departure name uses ClockUtils.departureIcon; airplane.arrival calls the same
        // airplaneIcon getter as plain airplane.
        ImageVector airplaneDeparture = ClockUtils.departureIcon();
        Pair pair9 = new Pair("airplane.departure", airplaneDeparture);
        ImageVector airplaneArrival = AppStrings.airplaneIcon();
        Pair pair10 = new Pair("airplane.arrival", airplaneArrival);
        ImageVector vanFill = ButtonUi.vanIcon();
        Pair pair11 = new Pair("van.fill", vanFill);
        ImageVector shippingBoxFill = ClockUtils.shippingBoxIcon();
        Pair pair12 = new Pair("shippingbox.fill", shippingBoxFill);
        ImageVector shippingBox = ClockUtils.shippingBoxIcon();
        Pair pair13 = new Pair("shippingbox", shippingBox);
        ImageVector boxTruckFill = CardAlignmentHelper.truckIcon();
        Pair pair14 = new Pair("box.truck.fill", boxTruckFill);
        ImageVector truckBoxFill = CardAlignmentHelper.truckIcon();
        Pair pair15 = new Pair("truck.box.fill", truckBoxFill);
        // The four-way arrow name is given IconSource.hammerIcon, the getter that hammer.fill also
        // uses at the end of this run.
        ImageVector arrows = IconSource.hammerIcon();
        Pair pair16 = new Pair("arrow.up.and.down.and.arrow.left.and.right", arrows);
        ImageVector wrenchScrewdriverFill = CardAlignment.wrenchIcon();
        Pair pair17 = new Pair("wrench.and.screwdriver.fill", wrenchScrewdriverFill);
        ImageVector wrenchScrewdriver = CardAlignment.wrenchIcon();
        Pair pair18 = new Pair("wrench.and.screwdriver", wrenchScrewdriver);
        ImageVector wrenchFill = CardAlignment.wrenchIcon();
        Pair pair19 = new Pair("wrench.fill", wrenchFill);
        ImageVector hammerFill = IconSource.hammerIcon();
        Pair pair20 = new Pair("hammer.fill", hammerFill);
        // Each inline icon below is built once and cached in its holder field.
        ImageVector painter = ButtonUi.snowflakeIcon;
        // The holder field in ButtonUi is checked here; if any code already filled it, that vector
        // is reused and the whole path block is skipped.
        if (painter == null) {
            e_2 vectorBuilder = new e_2("Filled.AcUnit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path = EmptyList.INSTANCE;
            // Every inline icon makes its SolidColor with the same P_2Kt.P_2(s_2.b) call, so all
            // five take their brush from one source.
            SolidColor solidColor = P_2Kt.P_2(s_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            // Relative steps count from where the last one ended: after moveTo(22, 11),
            // horizontalLineToRelative(-4.17) reaches (17.83, 11), then lineToRelative(3.24,
            // -3.24) reaches (21.07, 7.76).
            pathBuilder.moveTo(22.0f, 11.0f);
            pathBuilder.horizontalLineToRelative(-4.17f);
            pathBuilder.lineToRelative(3.24f, -3.24f);
            pathBuilder.lineToRelative(-1.41f, -1.42f);
            // Absolute and relative commands mix freely; after lineToRelative(-1.41, -1.42) brings
            // the pen to (19.66, 6.34), lineTo(15, 11) goes to that exact point regardless.
            pathBuilder.lineTo(15.0f, 11.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.verticalLineTo(9.0f);
            pathBuilder.lineToRelative(4.66f, -4.66f);
            pathBuilder.lineToRelative(-1.42f, -1.41f);
            pathBuilder.lineTo(13.0f, 6.17f);
            // verticalLineTo changes only y, so from (13, 6.17) this reaches (13, 2), and the next
            // relative step of -2 lands on (11, 2).
            pathBuilder.verticalLineTo(2.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.verticalLineToRelative(4.17f);
            pathBuilder.lineTo(7.76f, 2.93f);
            pathBuilder.lineTo(6.34f, 4.34f);
            pathBuilder.lineTo(11.0f, 9.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineTo(9.0f);
            pathBuilder.lineTo(4.34f, 6.34f);
            pathBuilder.lineTo(2.93f, 7.76f);
            pathBuilder.lineTo(6.17f, 11.0f);
            pathBuilder.horizontalLineTo(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(4.17f);
            pathBuilder.lineToRelative(-3.24f, 3.24f);
            pathBuilder.lineToRelative(1.41f, 1.42f);
            pathBuilder.lineTo(9.0f, 13.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.lineToRelative(-4.66f, 4.66f);
            pathBuilder.lineToRelative(1.42f, 1.41f);
            pathBuilder.lineTo(11.0f, 17.83f);
            pathBuilder.verticalLineTo(22.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(-4.17f);
            pathBuilder.lineToRelative(3.24f, 3.24f);
            pathBuilder.lineToRelative(1.42f, -1.41f);
            pathBuilder.lineTo(13.0f, 15.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.lineToRelative(4.66f, 4.66f);
            pathBuilder.lineToRelative(1.41f, -1.42f);
            pathBuilder.lineTo(17.83f, 13.0f);
            pathBuilder.horizontalLineTo(22.0f);
            // close joins (22, 13), reached by horizontalLineTo(22), back to the starting point
            // (22, 11), so the snowflake is one closed subpath.
            pathBuilder.close();
            // The node list and brush go to e_2.a together with the builder, and the ImageVector
            // that b() returns is assigned to painter.
            e_2.a(vectorBuilder, pathBuilder.getNodes(), solidColor);
            painter = vectorBuilder.b();
            // Writing back before the map is built makes the holder field and the snowflake entry
            // refer to the same ImageVector object.
            ButtonUi.snowflakeIcon = painter;
        }
        // The key is snowflake whether the vector came from the holder or was just built.
        Pair pair22 = new Pair("snowflake", painter);
        ImageVector painter2 = IconSource.apartmentIcon;
        // The same check-and-build step applies to the apartment vector held in IconSource; it is
        // drawn under the name Filled.Apartment but filed under building.2.fill.
        if (painter2 == null) {
            e_2 vectorBuilder2 = new e_2("Filled.Apartment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path2 = EmptyList.INSTANCE;
            SolidColor solidColor2 = P_2Kt.P_2(s_2.b);
            PathBuilder pathBuilder2 = new PathBuilder();
            // The outer outline runs from (17, 11) to (17, 3), (7, 3), (7, 7) and (3, 7), then
            // down 14 to (3, 21) and across 8 to (11, 21). From there it goes up to (11, 17),
            // across to (13, 17), down to (13, 21), across to (21, 21), up to (21, 11) and back to
            // (17, 11).
            pathBuilder2.moveTo(17.0f, 11.0f);
            pathBuilder2.verticalLineTo(3.0f);
            pathBuilder2.horizontalLineTo(7.0f);
            pathBuilder2.verticalLineToRelative(4.0f);
            pathBuilder2.horizontalLineTo(3.0f);
            pathBuilder2.verticalLineToRelative(14.0f);
            pathBuilder2.horizontalLineToRelative(8.0f);
            pathBuilder2.verticalLineToRelative(-4.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineToRelative(4.0f);
            pathBuilder2.horizontalLineToRelative(8.0f);
            pathBuilder2.verticalLineTo(11.0f);
            pathBuilder2.horizontalLineTo(17.0f);
            pathBuilder2.close();
            // Eleven 2-by-2 squares follow, each its own subpath opened by moveTo, e.g. (7, 19) to
            // (5, 19), up to (5, 17), right to (7, 17) and back down to (7, 19).
            pathBuilder2.moveTo(7.0f, 19.0f);
            pathBuilder2.horizontalLineTo(5.0f);
            pathBuilder2.verticalLineToRelative(-2.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(19.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(7.0f, 15.0f);
            pathBuilder2.horizontalLineTo(5.0f);
            pathBuilder2.verticalLineToRelative(-2.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(15.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(7.0f, 11.0f);
            pathBuilder2.horizontalLineTo(5.0f);
            pathBuilder2.verticalLineTo(9.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(11.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(11.0f, 15.0f);
            pathBuilder2.horizontalLineTo(9.0f);
            pathBuilder2.verticalLineToRelative(-2.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(15.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(11.0f, 11.0f);
            pathBuilder2.horizontalLineTo(9.0f);
            pathBuilder2.verticalLineTo(9.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(11.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(11.0f, 7.0f);
            pathBuilder2.horizontalLineTo(9.0f);
            pathBuilder2.verticalLineTo(5.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(7.0f);
            pathBuilder2.close();
            // From x 15 on, the squares step left with horizontalLineToRelative(-2) instead of an
            // absolute horizontalLineTo, covering the same 2-wide span, e.g. 15 to 13.
            pathBuilder2.moveTo(15.0f, 15.0f);
            pathBuilder2.horizontalLineToRelative(-2.0f);
            pathBuilder2.verticalLineToRelative(-2.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(15.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(15.0f, 11.0f);
            pathBuilder2.horizontalLineToRelative(-2.0f);
            pathBuilder2.verticalLineTo(9.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(11.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(15.0f, 7.0f);
            pathBuilder2.horizontalLineToRelative(-2.0f);
            pathBuilder2.verticalLineTo(5.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(7.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(19.0f, 19.0f);
            pathBuilder2.horizontalLineToRelative(-2.0f);
            pathBuilder2.verticalLineToRelative(-2.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(19.0f);
            pathBuilder2.close();
            pathBuilder2.moveTo(19.0f, 15.0f);
            pathBuilder2.horizontalLineToRelative(-2.0f);
            pathBuilder2.verticalLineToRelative(-2.0f);
            pathBuilder2.horizontalLineToRelative(2.0f);
            pathBuilder2.verticalLineTo(15.0f);
            pathBuilder2.close();
            e_2.a(vectorBuilder2, pathBuilder2.getNodes(), solidColor2);
            painter2 = vectorBuilder2.b();
            IconSource.apartmentIcon = painter2;
        }
        Pair pair23 = new Pair("building.2.fill", painter2);
        // Plain and filled variants again share getters: both person names use personIcon, both
        // wallet names use walletIcon, and both creditcard names use creditCardIcon.
        ImageVector personFill = CardAlignmentHelper.personIcon();
        Pair pair24 = new Pair("person.fill", personFill);
        ImageVector personCircleFill = CardAlignmentHelper.personIcon();
        Pair pair25 = new Pair("person.circle.fill", personCircleFill);
        ImageVector person2Fill = ButtonUi.groupIcon();
        Pair pair26 = new Pair("person.2.fill", person2Fill);
        ImageVector walletPassFill = CardAlignment.walletIcon();
        Pair pair27 = new Pair("wallet.pass.fill", walletPassFill);
        ImageVector walletPass = CardAlignment.walletIcon();
        Pair pair28 = new Pair("wallet.pass", walletPass);
        ImageVector creditCardFill = ClockUtils.creditCardIcon();
        Pair pair29 = new Pair("creditcard.fill", creditCardFill);
        ImageVector creditCard = ClockUtils.creditCardIcon();
        Pair pair30 = new Pair("creditcard", creditCard);
        // The three money names are the only entries taken directly from the material icons
        // library, each through the AttachMoney accessor on Icons.Filled.
        ImageVector banknoteFill = androidx.compose.material.icons.filled.AttachMoneyKt.getAttachMoney(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        Pair pair31 = new Pair("banknote.fill", banknoteFill);
        ImageVector banknote = androidx.compose.material.icons.filled.AttachMoneyKt.getAttachMoney(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        Pair pair32 = new Pair("banknote", banknote);
        ImageVector dollarSignCircleFill = androidx.compose.material.icons.filled.AttachMoneyKt.getAttachMoney(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        Pair pair33 = new Pair("dollarsign.circle.fill", dollarSignCircleFill);
        ImageVector giftFill = ButtonUi.giftIcon();
        Pair pair34 = new Pair("gift.fill", giftFill);
        ImageVector plus = CardAlignmentHelper.plusIcon();
        Pair pair35 = new Pair("plus", plus);
        ImageVector plusCircleFill = CardAlignmentHelper.plusIcon();
        Pair pair36 = new Pair("plus.circle.fill", plusCircleFill);
        ImageVector arrowLeftRight = AppStrings.swapIcon();
        Pair pair37 = new Pair("arrow.left.arrow.right", arrowLeftRight);
        // The undo vector is looked up in AppStrings.undoIcon and filed under
        // arrow.uturn.backward.circle.fill.
        ImageVector painter3 = AppStrings.undoIcon;
        if (painter3 == null) {
            e_2 vectorBuilder3 = new e_2("Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path3 = EmptyList.INSTANCE;
            SolidColor solidColor3 = P_2Kt.P_2(s_2.b);
            // This path begins with ComposeHelpers.startPath(12.5, 8) instead of new PathBuilder
            // and moveTo, and its final absolute curveTo ends at that same (12.5, 8) before close.
            PathBuilder cueTrackStartPath = ComposeHelpers.startPath(12.5f, 8.0f);
            cueTrackStartPath.curveToRelative(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
            // From the absolute lineTo(2, 7), the pen goes down 9 to (2, 16), right 9 to (11, 16),
            // then diagonally to (7.38, 12.38).
            cueTrackStartPath.lineTo(2.0f, 7.0f);
            cueTrackStartPath.verticalLineToRelative(9.0f);
            cueTrackStartPath.horizontalLineToRelative(9.0f);
            cueTrackStartPath.lineToRelative(-3.62f, -3.62f);
            // curveToRelative takes two control points and an end point, all relative to the
            // current point. This one ends at (12.5, 10.5), the next ends at (20.1, 16), and the
            // 2.37, -0.78 line then reaches (22.47, 15.22).
            cueTrackStartPath.curveToRelative(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
            cueTrackStartPath.curveToRelative(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
            cueTrackStartPath.lineToRelative(2.37f, -0.78f);
            cueTrackStartPath.curveTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
            cueTrackStartPath.close();
            e_2.a(vectorBuilder3, cueTrackStartPath.getNodes(), solidColor3);
            painter3 = vectorBuilder3.b();
            AppStrings.undoIcon = painter3;
        }
        Pair pair38 = new Pair("arrow.uturn.backward.circle.fill", painter3);
        ImageVector painterPlace = TaskAwaiter.place();
        Pair pair39 = new Pair("mappin", painterPlace);
        ImageVector painterPlace2 = TaskAwaiter.place();
        Pair pair40 = new Pair("mappin.circle.fill", painterPlace2);
        ImageVector phoneFill = AppStrings.phoneIcon();
        Pair pair41 = new Pair("phone.fill", phoneFill);
        ImageVector painter4 = CardAlignment.listIcon;
        if (painter4 == null) {
            // Named AutoMirrored.Filled.List, this is the one inline icon whose builder receives
            // true rather than false as its eighth argument.
            e_2 vectorBuilder4 = new e_2("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
            EmptyList path4 = EmptyList.INSTANCE;
            SolidColor solidColor4 = P_2Kt.P_2(s_2.b);
            PathBuilder pathBuilder3 = new PathBuilder();
            // Six rectangles are drawn, each 2 high: three 2-wide markers at x 3 to 5 and three
            // bars from x 7 to 21. For example, the first goes from (3, 13) right to (5, 13), up
            // to (5, 11), left to (3, 11) and down to (3, 13).
            pathBuilder3.moveTo(3.0f, 13.0f);
            pathBuilder3.horizontalLineToRelative(2.0f);
            pathBuilder3.verticalLineToRelative(-2.0f);
            pathBuilder3.lineTo(3.0f, 11.0f);
            pathBuilder3.verticalLineToRelative(2.0f);
            pathBuilder3.close();
            pathBuilder3.moveTo(3.0f, 17.0f);
            pathBuilder3.horizontalLineToRelative(2.0f);
            pathBuilder3.verticalLineToRelative(-2.0f);
            pathBuilder3.lineTo(3.0f, 15.0f);
            pathBuilder3.verticalLineToRelative(2.0f);
            pathBuilder3.close();
            pathBuilder3.moveTo(3.0f, 9.0f);
            pathBuilder3.horizontalLineToRelative(2.0f);
            pathBuilder3.lineTo(5.0f, 7.0f);
            pathBuilder3.lineTo(3.0f, 7.0f);
            pathBuilder3.verticalLineToRelative(2.0f);
            pathBuilder3.close();
            pathBuilder3.moveTo(7.0f, 13.0f);
            pathBuilder3.horizontalLineToRelative(14.0f);
            pathBuilder3.verticalLineToRelative(-2.0f);
            pathBuilder3.lineTo(7.0f, 11.0f);
            pathBuilder3.verticalLineToRelative(2.0f);
            pathBuilder3.close();
            pathBuilder3.moveTo(7.0f, 17.0f);
            pathBuilder3.horizontalLineToRelative(14.0f);
            pathBuilder3.verticalLineToRelative(-2.0f);
            pathBuilder3.lineTo(7.0f, 15.0f);
            pathBuilder3.verticalLineToRelative(2.0f);
            pathBuilder3.close();
            // This last bar is traced the other way round: down to (7, 9), right to (21, 9), up to
            // (21, 7) and back to (7, 7).
            pathBuilder3.moveTo(7.0f, 7.0f);
            pathBuilder3.verticalLineToRelative(2.0f);
            pathBuilder3.horizontalLineToRelative(14.0f);
            pathBuilder3.lineTo(21.0f, 7.0f);
            pathBuilder3.lineTo(7.0f, 7.0f);
            pathBuilder3.close();
            e_2.a(vectorBuilder4, pathBuilder3.getNodes(), solidColor4);
            painter4 = vectorBuilder4.b();
            CardAlignment.listIcon = painter4;
        }
        Pair pair42 = new Pair("list.bullet.rectangle", painter4);
        // The gauge vector is looked up in IconSource.gaugeIcon and filed under gauge.with.needle.
        ImageVector painter5 = IconSource.gaugeIcon;
        if (painter5 == null) {
            e_2 vectorBuilder5 = new e_2("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList path5 = EmptyList.INSTANCE;
            SolidColor solidColor5 = P_2Kt.P_2(s_2.b);
            PathBuilder pathBuilder4 = new PathBuilder();
            pathBuilder4.moveTo(20.38f, 8.57f);
            pathBuilder4.lineToRelative(-1.23f, 1.85f);
            // arcToRelative takes radii 8 and 8, rotation 0, the large-arc flag false and the
            // sweep flag true; from (19.15, 10.42) it ends at (18.93, 18).
            pathBuilder4.arcToRelative(8.0f, 8.0f, 0.0f, false, true, -0.22f, 7.58f);
            pathBuilder4.lineTo(5.07f, 18.0f);
            // nodes is fetched mid-path, and two PathNode.ArcTo entries are appended to it
            // directly between builder calls. This same list, not a second getNodes call, is what
            // goes to e_2.a below.
            List nodes = pathBuilder4.getNodes();
            // ArcTo takes its arguments in the same order as arcToRelative, but its end point,
            // here (15.58, 6.85), is absolute.
            nodes.add(new ArcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f));
            pathBuilder4.lineToRelative(1.85f, -1.23f);
            nodes.add(new ArcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f));
            pathBuilder4.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.72f, 1.0f);
            pathBuilder4.horizontalLineToRelative(13.85f);
            pathBuilder4.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.74f, -1.0f);
            // The last relative arc has radius 10 and ends 0.27 left and 10.44 up, before close
            // ends the outer shape.
            pathBuilder4.arcToRelative(10.0f, 10.0f, 0.0f, false, false, -0.27f, -10.44f);
            pathBuilder4.close();
            // The needle is a separate subpath: from (10.59, 15.41) an arc to (13.42, 15.41), a
            // line to (19.08, 6.92), a line to (10.59, 12.58), and an arc back to (10.59, 15.41).
            pathBuilder4.moveTo(10.59f, 15.41f);
            pathBuilder4.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 2.83f, 0.0f);
            pathBuilder4.lineToRelative(5.66f, -8.49f);
            pathBuilder4.lineToRelative(-8.49f, 5.66f);
            pathBuilder4.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 0.0f, 2.83f);
            pathBuilder4.close();
            e_2.a(vectorBuilder5, nodes, solidColor5);
            painter5 = vectorBuilder5.b();
            IconSource.gaugeIcon = painter5;
        }
        Pair pair43 = new Pair("gauge.with.needle", painter5);
        ImageVector warningFill = CardAlignment.warningIcon();
        Pair pair44 = new Pair("exclamationmark.triangle.fill", warningFill);
        // The array holds the 43 pairs in build order; mapOf keeps that order when iterating, and
        // if two pairs ever shared a key the later one would win.
        Pair[] pairArr = {pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36, pair37, pair38, pair39, pair40, pair41, pair42, pair43, pair44};
        // icons is assigned only after every getter and inline build above has returned, so an
        // exception in any of them fails the class's initialization instead. Because the field is
        // declared as Object, callers must cast it to a Map, and Map.get returns null for a name
        // that is not among the keys.
        icons = MapsKt.mapOf(pairArr);
    }
}
