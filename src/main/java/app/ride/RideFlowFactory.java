/*
 * Builds one pricing flow from four source flows, joined by a PricingConfigCombiner, and offers a
 * helper that reads any value as a double.
 */
package app.ride;

import kotlinx.coroutines.flow.Flow;

public final class RideFlowFactory {
   /** Returns the value as a double, or 0.0 when it is not a number. */
   public final double toDouble(final Object $this$asDoubleOrNull) {
      Number number;
      // Any Number subtype is read, so an Integer 3 becomes 3.0. A null or a String falls through
      // to 0.0, the same value a real zero gives.
      if ($this$asDoubleOrNull instanceof Number) {
         number = (Number)$this$asDoubleOrNull;
      } else {
         number = null;
      }

      double result;
      if (number != null) {
         result = number.doubleValue();
      } else {
         result = 0.0;
      }

      return result;
   }

   /** Combines four source flows into one. */
   public final Flow buildRideFlow() {
      Flow sectionFlow = SurgeSyncLambdaKt.surgeConfigFlow();
      // The weather and both discount flows are built with this factory passed in; the surge flow
      // takes no argument.
      Flow weatherFlow = WeatherStateCollectorKt.weatherPricingFlow(this);
      Flow programDiscounts = ProgramDiscountsFlowKt.programDiscountsFlow(this);
      Flow serviceDiscounts = ServiceDiscountsFlowKt.serviceDiscountsFlow(this);
      PricingConfigCombiner combiner = new PricingConfigCombiner();
      // The combiner receives the sources in this order: surge, weather, program discounts,
      // service discounts.
      Flow[] flows = {sectionFlow, weatherFlow, programDiscounts, serviceDiscounts};
      return combiner.combine(flows);
   }
}
