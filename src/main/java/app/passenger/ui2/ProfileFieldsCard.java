package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.text.SimpleDateFormat;
import java.util.List;

/** The edit screen's fields card content: ProfileFormContentKt.ProfileFieldsCardContent. */
public final class ProfileFieldsCard implements Function2 {
    private final MutableState firstName;
    private final long textColor;
    private final long secondaryColor;
    private final MutableState middleName;
    private final MutableState lastName;
    private final MutableState email;
    private final MutableState phone;
    private final MutableState city;
    private final MutableState address;
    private final String occupationOther;
    private final List occupations;
    private final MutableState showOccupationOther;
    private final MutableState occupationSelection;
    private final SimpleDateFormat df;
    private final MutableState expandedCity;
    private final MutableState expandedOccupation;
    private final MutableState dobDate;
    private final MutableState showDobPicker;

    public ProfileFieldsCard(MutableState firstName, long textColor, long secondaryColor, MutableState middleName, MutableState lastName, MutableState email, MutableState phone, MutableState city, MutableState address, String occupationOther, List occupations, MutableState showOccupationOther, MutableState occupationSelection, SimpleDateFormat df, MutableState expandedCity, MutableState expandedOccupation, MutableState dobDate, MutableState showDobPicker) {
        this.firstName = firstName;
        this.textColor = textColor;
        this.secondaryColor = secondaryColor;
        this.middleName = middleName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.city = city;
        this.address = address;
        this.occupationOther = occupationOther;
        this.occupations = occupations;
        this.showOccupationOther = showOccupationOther;
        this.occupationSelection = occupationSelection;
        this.df = df;
        this.expandedCity = expandedCity;
        this.expandedOccupation = expandedOccupation;
        this.dobDate = dobDate;
        this.showDobPicker = showDobPicker;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ProfileFormContentKt.ProfileFieldsCardContent(firstName, textColor, secondaryColor, middleName, lastName, email, phone, city, address, occupationOther, occupations, showOccupationOther, occupationSelection, df, expandedCity, expandedOccupation, dobDate, showDobPicker, (Composer) composer, ((Integer) changed).intValue(), 0);
        return Unit.INSTANCE;
    }
}
