package app.ride;

import app.flow.Flow;
import app.flow.FlowBuilders;
import app.flow.JobScheduler;
import app.flow.RideCardBuilder;

public final class RideFlowFactory {
   /** Returns the value as a double, or 0.0 when it is not a number. */
   public static final double toDouble(final RideFlowFactory $this, final Object $this$asDoubleOrNull) {
      Number number;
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
      // The order of this array fixes the order in which the combiner receives the four values.
      JobScheduler sectionFlow = FlowBuilders.createFlow(new SectionListItem(2, null));
      JobScheduler weatherFlow = FlowBuilders.createFlow(new WeatherStateCollector(this, null));
      JobScheduler programDiscounts = FlowBuilders.createFlow(new ProgramDiscountsFlow(this, null));
      JobScheduler serviceDiscounts = FlowBuilders.createFlow(new ServiceDiscountsFlow(this, null));
      PricingConfigCombiner combiner = new PricingConfigCombiner(5, null);
      // Moving an entry here changes which input the combiner reads at each position.
      Flow[] flows = {sectionFlow, weatherFlow, programDiscounts, serviceDiscounts};
      return FlowBuilders.wrapFlow(new RideCardBuilder(1, flows, combiner));
   }
}
