package rewards

import app.model.Position

/**
 * One reward won in a multi-game round, with the picture the server sent for it (may be absent).
 */
class RewardModel(val reward: Position, val image: String?)
