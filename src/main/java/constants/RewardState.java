package constants;

/**
 * Four load states, from None through Loading to Loaded or LoadFail.
 */
public enum RewardState {
    None,
    Loading,
    Loaded,
    LoadFail,
}
