package policy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.ui2.ComposeBlock2

/** The terms and privacy texts as list items: ComposeBlock2's sections in a padded column. */
object PolicySections {
    @Composable
    fun TermsSection() {
        Column(Modifier.padding(horizontal = 16.dp)) { ComposeBlock2.TermsContent(this) }
    }

    @Composable
    fun PrivacySection() {
        Column(Modifier.padding(horizontal = 16.dp)) { ComposeBlock2.PrivacyPolicyContent(this) }
    }
}
