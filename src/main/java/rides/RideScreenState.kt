package rides

/**
 * The active ride screen's state that RideScreenContent5 hands its ride sheets (the actions sheet
 * and the payment sheet); no caller reads a member of it, and nothing builds one yet.
 */
class RideScreenState
