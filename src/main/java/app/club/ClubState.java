/*
 * Interface with no members; UserInJalreNo implements it as one club state.
 */
package app.club;

public interface ClubState {
}
